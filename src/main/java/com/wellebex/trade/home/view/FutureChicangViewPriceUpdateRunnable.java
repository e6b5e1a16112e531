/*
 * Notifies the position list adapter so the rows redraw, then calls updateSummary so the totals
 * follow the same data.
 */
package com.wellebex.trade.home.view;

class FutureChicangViewPriceUpdateRunnable implements Runnable {
    final FutureChicangView chicangView;

    FutureChicangViewPriceUpdateRunnable(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void run() {
        this.chicangView.adapter.notifyDataSetChanged();
        this.chicangView.updateSummary();
    }
}
