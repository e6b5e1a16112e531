package com.wellebex.trade.home.view;

/**
 * Loads the data of the tab just chosen, asking the counter for fresh data.
 */
class FutureTradeBottomViewClosure1x1 implements Runnable {
    final FutureTradeBottomView bottomView;
    final int position;

    FutureTradeBottomViewClosure1x1(FutureTradeBottomView bottomView, int position) {
        this.bottomView = bottomView;
        this.position = position;
    }

    @Override
    public void run() {
        // Uses the position captured when this was posted, not the tab that is selected when it
        // runs.
        this.bottomView.loadTabData(this.position, true);
    }
}
