/*
 * Shows the navigation keys on every system UI visibility change, then resyncs the fragment's
 * status bar text color. The visibility value is ignored.
 */
package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.view.View;

import com.wellebex.gmubase.utils.ScreenUtils;

class PageBaseFragmentShowNavKeyListener implements View.OnSystemUiVisibilityChangeListener{
    final PageBaseFragment fragment;
    final Activity activity;

    PageBaseFragmentShowNavKeyListener(PageBaseFragment fragment,Activity activity){
        this.fragment=fragment;
        this.activity=activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        ScreenUtils.showNavKey(activity);
        //同步状态栏文字颜色
        fragment.resetStausBarTextColor();
    }
}
