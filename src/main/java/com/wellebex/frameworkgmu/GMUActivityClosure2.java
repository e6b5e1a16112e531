package com.wellebex.frameworkgmu;

class GMUActivityClosure2 implements Runnable {
    final GMUActivity activity;

    GMUActivityClosure2(GMUActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showAd();
        // The overlay stays while an ad page is shown.
        if (!this.activity.hasAdPage) {
            this.activity.dismissOverlayView();
        }
    }
}
