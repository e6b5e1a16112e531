/*
 * Runnable that shows the activity's ad, then dismisses the overlay if hasAdPage is false.
 */
package com.wellebex.frameworkgmu;

class GMUActivityShowAdTask implements Runnable {
    final GMUActivity activity;

    GMUActivityShowAdTask(GMUActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showAd();
        // hasAdPage is read only after showAd returns.
        if (!this.activity.hasAdPage) {
            this.activity.dismissOverlayView();
        }
    }
}
