/*
 * Hides the navigation keys again on every system UI visibility change, so they stay hidden after
 * the system reveals them. The visibility value is ignored.
 */
package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.view.View;

import com.wellebex.gmubase.utils.ScreenUtils;

class PageBaseFragmentHideNavKeyListener implements View.OnSystemUiVisibilityChangeListener{
    final PageBaseFragment fragment;
    final Activity activity;

    PageBaseFragmentHideNavKeyListener(PageBaseFragment fragment,Activity activity){
        this.fragment=fragment;
        this.activity=activity;
    }
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        ScreenUtils.hideNavKey(activity);
    }
}
