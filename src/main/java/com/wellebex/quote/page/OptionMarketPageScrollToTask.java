/*
 * Runnable that moves a single HVScrollView straight to a horizontal offset with the vertical
 * offset fixed at 0, unlike the smooth scroll used to keep the other rows in step.
 */
package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

class OptionMarketPageScrollToTask implements Runnable {
    final OptionMarketPage page;
    final HVScrollView view;
    final int scrollX;

    OptionMarketPageScrollToTask(OptionMarketPage page, HVScrollView scrollView, int scrollX) {
        this.page = page;
        this.view = scrollView;
        this.scrollX = scrollX;
    }

    @Override
    public void run() {
        this.view.scrollTo(this.scrollX, 0);
    }
}
