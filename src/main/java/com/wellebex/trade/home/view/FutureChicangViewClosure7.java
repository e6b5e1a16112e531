package com.wellebex.trade.home.view;

/**
 * Redraws the position list after the adapter got new data.
 */
class FutureChicangViewClosure7 implements Runnable {
    final FutureChicangView chicangView;

    FutureChicangViewClosure7(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void run() {
        // If the adapter does not exist yet when this runs, nothing is redrawn.
        if (this.chicangView.adapter != null) {
            this.chicangView.adapter.notifyDataSetChanged();
        }
    }
}
