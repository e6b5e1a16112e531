package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

/**
 * Posted task that moves every scroll view except the touched one to the stored x offset.
 */
class OptionMarketPageClosure4 implements Runnable {
    final OptionMarketPage page;
    final int scrollX;

    OptionMarketPageClosure4(OptionMarketPage page, int i) {
        this.page = page;
        this.scrollX = i;
    }

    // Keeps every other scroll view in step with the touched one.
    @Override
    public void run() {
        for (HVScrollView hVScrollView : OptionMarketPage.leftScrollViews) {
            // The touched view is skipped because it is already where the user left it.
            if (OptionMarketPage.syncingScrollView != hVScrollView) {
                hVScrollView.smoothScrollTo(this.scrollX, 0);
            }
        }
    }
}
