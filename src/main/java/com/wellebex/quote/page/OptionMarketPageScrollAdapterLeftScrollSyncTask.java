package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

/**
 * Posted after a row is bound: brings the left-hand scroll views (the new row's too) to the
 * offset the earlier rows already have.
 */
class OptionMarketPageScrollAdapterLeftScrollSyncTask implements Runnable {
    final OptionMarketPage.ScrollAdapter adapter;
    final int scrollX;

    OptionMarketPageScrollAdapterLeftScrollSyncTask(OptionMarketPage.ScrollAdapter adapter, int scrollX) {
        this.adapter = adapter;
        this.scrollX = scrollX;
    }

    @Override
    public void run() {
        for (HVScrollView scrollView : OptionMarketPage.leftScrollViews) {
            if (OptionMarketPage.syncingScrollView != scrollView) {
                scrollView.scrollTo(this.scrollX, 0);
            }
        }
    }
}
