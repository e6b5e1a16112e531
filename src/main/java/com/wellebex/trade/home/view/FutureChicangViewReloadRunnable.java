/*
 * Refreshes the position list adapter and then the summary, so the rows and the totals show the
 * same state.
 */
package com.wellebex.trade.home.view;

class FutureChicangViewReloadRunnable implements Runnable {
    final FutureChicangView chicangView;

    FutureChicangViewReloadRunnable(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void run() {
        this.chicangView.adapter.notifyDataSetChanged();
        this.chicangView.updateSummary();
    }
}
