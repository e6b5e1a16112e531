/*
 * Runs on the UI thread to set a loaded icon as the background of one header button, chosen by the
 * loader's location field.
 */
package com.wellebex.gmubase.widget;

import android.graphics.drawable.Drawable;

class IconUpdateRunnable implements Runnable{
    final  PageBaseFragmentHeaderIconLoader owner;
    final Drawable image;
    IconUpdateRunnable(PageBaseFragmentHeaderIconLoader owner,Drawable image){this.owner=owner;this.image=image;}
    @Override
    public void run() {
        // Location 1 and 2 select left buttons one and two, and 3 and 4 select right buttons one
        // and two. Any other value leaves the header unchanged.
        if(owner.location == 1){
            owner.fragment.getHeader().getLeftBtn1().setBackgroundDrawable(image);
        }else if(owner.location == 2){
            owner.fragment.getHeader().getLeftBtn2().setBackgroundDrawable(image);
        }else if(owner.location ==3){
            owner.fragment.getHeader().getRightBtn1().setBackgroundDrawable(image);
        }else if(owner.location ==4){
            owner.fragment.getHeader().getRightBtn2().setBackgroundDrawable(image);
        }
    }
}
