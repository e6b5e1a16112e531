package com.wellebex.trade.home.view;

/**
 * Scrolls the list so that the row just expanded is in view.
 */
class FutureChicangViewScrollToRowRunnable implements Runnable {
    final FutureChicangView chicangView;
    final int row;

    FutureChicangViewScrollToRowRunnable(FutureChicangView chicangView, int row) {
        this.chicangView = chicangView;
        this.row = row;
    }

    @Override
    public void run() {
        this.chicangView.listView.smoothScrollToPosition(this.row);
    }
}
