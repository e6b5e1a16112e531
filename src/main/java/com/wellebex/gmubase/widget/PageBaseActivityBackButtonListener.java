/*
 * Forwards back-button clicks to the page the page manager reports as current, when that page
 * implements IHybridPage. It also blocks repeat clicks for 300 ms.
 */
package com.wellebex.gmubase.widget;

import android.view.View;

import com.wellebex.gmubase.manager.PageManager;

class PageBaseActivityBackButtonListener implements View.OnClickListener{
    final PageBaseActivity pageActivity;
    final PageManager pageManager;
    PageBaseActivityBackButtonListener(PageBaseActivity pageActivity,PageManager pageManager){
        this.pageActivity = pageActivity;
        this.pageManager = pageManager;
    }
    @Override
    public void onClick(View v) {
        // The button is disabled before the page callback runs, so a second tap during the
        // callback or the following 300 ms is ignored.
        v.setEnabled(false);
        Object revPage = pageManager.getCurrentPage();
        if(revPage != null && revPage instanceof IHybridPage)
            ((IHybridPage)revPage).onBackButtonClicked(v);
        //延迟恢复可点击,防止重复点击
        v.postDelayed(new BackButtonReenableRunnable(this,v),300L);
    }
}
