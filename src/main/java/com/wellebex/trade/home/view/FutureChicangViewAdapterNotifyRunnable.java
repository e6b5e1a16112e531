package com.wellebex.trade.home.view;

/**
 * Redraws the position list after the adapter got new data.
 */
class FutureChicangViewAdapterNotifyRunnable implements Runnable {
    final FutureChicangView chicangView;

    FutureChicangViewAdapterNotifyRunnable(FutureChicangView chicangView) {
        this.chicangView = chicangView;
    }

    @Override
    public void run() {
        if (this.chicangView.adapter != null) {
            this.chicangView.adapter.notifyDataSetChanged();
        }
    }
}
