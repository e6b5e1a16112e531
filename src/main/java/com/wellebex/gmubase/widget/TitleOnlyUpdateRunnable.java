/*
 * Runs on the UI thread when the header icon yields no bitmap. It writes the loader's title onto
 * one header button and clears that button's background.
 */
package com.wellebex.gmubase.widget;

class TitleOnlyUpdateRunnable implements Runnable{
    final PageBaseFragmentHeaderIconLoader owner;

    TitleOnlyUpdateRunnable(PageBaseFragmentHeaderIconLoader owner){this.owner=owner;}

    @Override
    public void run() {
        // Here location 0 and 1 select left buttons one and two, and 2 and 3 select right buttons
        // one and two. Any other value changes nothing.
        if(owner.location == 0){
            owner.fragment.getHeader().getLeftBtn1().setText(owner.title);
            owner.fragment.getHeader().getLeftBtn1().setBackgroundDrawable(null);
        }else if(owner.location == 1){
            owner.fragment.getHeader().getLeftBtn2().setText(owner.title);
            owner.fragment.getHeader().getLeftBtn2().setBackgroundDrawable(null);
        }else if(owner.location ==2){
            owner.fragment.getHeader().getRightBtn1().setText(owner.title);
            owner.fragment.getHeader().getRightBtn1().setBackgroundDrawable(null);
        }else if(owner.location ==3){
            owner.fragment.getHeader().getRightBtn2().setText(owner.title);
            owner.fragment.getHeader().getRightBtn2().setBackgroundDrawable(null);
        }
    }
}
