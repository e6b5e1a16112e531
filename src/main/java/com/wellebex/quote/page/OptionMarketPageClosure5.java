package com.wellebex.quote.page;

import com.wellebex.quote.view.HVScrollView;

/**
 * Posted task that moves one scroll view to a fixed x offset at once, without animation.
 */
class OptionMarketPageClosure5 implements Runnable {
    final OptionMarketPage page;
    final HVScrollView view;
    final int scrollX;

    OptionMarketPageClosure5(OptionMarketPage page, HVScrollView hVScrollView, int i) {
        this.page = page;
        this.view = hVScrollView;
        this.scrollX = i;
    }

    @Override
    public void run() {
        this.view.scrollTo(this.scrollX, 0);
    }
}
