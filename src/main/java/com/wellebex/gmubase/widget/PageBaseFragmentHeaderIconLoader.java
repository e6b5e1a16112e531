/*
 * Loads a header button icon from a URL inside run, then hands the result to the UI thread. A
 * loaded bitmap becomes the button background; otherwise a non-empty title is shown as text
 * instead. Both update runnables read this loader's fields to choose the button and content.
 */
package com.wellebex.gmubase.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.ImageTool;

class PageBaseFragmentHeaderIconLoader implements Runnable{
    final PageBaseFragment fragment;
    final String iconUrl;
    final String title;
    final int location;

    PageBaseFragmentHeaderIconLoader(PageBaseFragment fragment,String iconUrl,String title,int location){this.fragment = fragment;this.iconUrl = iconUrl;this.title = title;this.location = location;}

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            bitmap = ImageTool.getImageFromUrl(iconUrl);
            // A null bitmap combined with an empty title changes nothing on the header.
            if(bitmap == null){
                if(!TextUtils.isEmpty(title)){
                    //why:图片加载失败，设置文字，清空背景
                    fragment.getActivity().runOnUiThread(new TitleOnlyUpdateRunnable(this));
                }
            }else{
                final BitmapDrawable image = new BitmapDrawable(bitmap);
                fragment.getActivity().runOnUiThread(new IconUpdateRunnable(this,image));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
