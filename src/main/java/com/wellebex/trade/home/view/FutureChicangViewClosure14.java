package com.wellebex.trade.home.view;

/**
 * Posted task that redraws the list and then updates the summary.
 */
class FutureChicangViewClosure14 implements Runnable {
    final FutureChicangView chicangView;

    FutureChicangViewClosure14(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void run() {
        this.chicangView.adapter.notifyDataSetChanged();
        this.chicangView.updateSummary();
    }
}
