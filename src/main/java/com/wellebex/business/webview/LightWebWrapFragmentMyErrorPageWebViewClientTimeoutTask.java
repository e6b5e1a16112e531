/*
 * Timer-thread check for MyErrorPageWebViewClient. It fires on a background thread; if loading is
 * still shown, it posts a runnable to the main looper, because the error page must be shown there.
 */
package com.wellebex.business.webview;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class LightWebWrapFragmentMyErrorPageWebViewClientTimeoutTask extends TimerTask {
    final LightWebWrapFragment.MyErrorPageWebViewClient client;

    LightWebWrapFragmentMyErrorPageWebViewClientTimeoutTask(LightWebWrapFragment.MyErrorPageWebViewClient client) {
        this.client = client;
    }

        @Override
        public void run() {

            if (client.owner.loadingShown) {
                new Handler(Looper.getMainLooper()).post(new LightWebWrapFragmentMyErrorPageWebViewClientTimeoutErrorRunnable(this));
            }

        }
}
