/*
 * Redraws the position list through its adapter and then recomputes the view's summary from the
 * same data; the runnable keeps nothing but the view.
 */
package com.wellebex.trade.home.view;

class FutureChicangViewFirstPriceRunnable implements Runnable {
    final FutureChicangView chicangView;

    FutureChicangViewFirstPriceRunnable(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void run() {
        this.chicangView.adapter.notifyDataSetChanged();
        this.chicangView.updateSummary();
    }
}
