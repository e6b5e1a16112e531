/*
 * A TimerTask run on a Timer's background thread. If the owner's loading indicator is still shown
 * when it fires, it posts the error runnable to the main looper. View changes are only allowed on
 * the UI thread.
 */
package com.wellebex.business.webview;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class LightWebWrapFragmentLightWebClientTimeoutTask extends TimerTask {
    final LightWebWrapFragment.LightWebClient client;

    LightWebWrapFragmentLightWebClientTimeoutTask(LightWebWrapFragment.LightWebClient client) {
        this.client = client;
    }

        @Override
        public void run() {

            if (client.owner.loadingShown) {
                new Handler(Looper.getMainLooper()).post(new LightWebWrapFragmentLightWebClientTimeoutErrorRunnable(this));
            }

        }
}
