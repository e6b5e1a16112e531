/*
 * Runs after an offline-pack sync ends: it stops the loading animation, clears the fragment's
 * cached mUrl and loads the address rebuilt by prurl().
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.utils.GmuUtils;

class WebGMUFragmentSyncFinishRunnable implements Runnable {


    final WebGMUFragment.SyncOfflinePackReceiver receiver;

    WebGMUFragmentSyncFinishRunnable(WebGMUFragment.SyncOfflinePackReceiver receiver) {
        super();
        this.receiver=receiver;
    }

    public void run() {
        receiver.fragment.processPageFinishedAnimation();
        receiver.fragment.mUrl = null;
        receiver.fragment.loadUrl(receiver.fragment.prurl());
        // Folding screens also get a forced full reload.
        if(GmuUtils.isFlodingScreen())
            receiver.fragment.mWebView.loadUrl("javascript:window.location.reload( true )");
    }
}
