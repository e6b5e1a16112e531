package com.wellebex.frameworkgmu;

/** Removes the start overlay if it is still showing. */
class GMUActivityDismissOverlayTask implements Runnable {
    final GMUActivity activity;

    GMUActivityDismissOverlayTask(GMUActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // dismissOverlayView removes the overlay only while it is still visible.
        this.activity.dismissOverlayView();
    }
}
