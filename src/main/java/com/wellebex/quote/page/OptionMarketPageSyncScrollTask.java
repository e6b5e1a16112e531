/*
 * Runnable that smoothly scrolls the row views in the static list
 * OptionMarketPage.leftScrollViews, shared by all pages, to one horizontal offset.
 */
package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

class OptionMarketPageSyncScrollTask implements Runnable {
    final OptionMarketPage page;
    final int scrollX;

    OptionMarketPageSyncScrollTask(OptionMarketPage page, int scrollX) {
        this.page = page;
        this.scrollX = scrollX;
    }

    // Keeps every other scroll view in step with the touched one.
    @Override
    public void run() {
        for (HVScrollView scrollView : OptionMarketPage.leftScrollViews) {
            // The static syncingScrollView is skipped, so the view that produced the offset is not
            // moved again by its own value.
            if (OptionMarketPage.syncingScrollView != scrollView) {
                scrollView.smoothScrollTo(this.scrollX, 0);
            }
        }
    }
}
