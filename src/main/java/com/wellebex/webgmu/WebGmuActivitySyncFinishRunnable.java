/*
 * Posted to the main thread by WebGmuActivitySyncOfflinePackReceiver when a sync ends. It stops
 * the loading animation, clears mUrl and loads the address from prurl().
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.utils.GmuUtils;

class WebGmuActivitySyncFinishRunnable implements Runnable {


    final WebGmuActivitySyncOfflinePackReceiver receiver;

    WebGmuActivitySyncFinishRunnable(WebGmuActivitySyncOfflinePackReceiver receiver) {
        super();
        this.receiver=receiver;
    }

    public void run() {
        receiver.activity.processPageFinishedAnimation();
        receiver.activity.mUrl = null;
        receiver.activity.loadUrl(receiver.activity.prurl());
        // Folding screens also get a forced full reload.
        if(GmuUtils.isFlodingScreen())
            receiver.activity.mWebView.loadUrl("javascript:window.location.reload( true )");
    }
}
