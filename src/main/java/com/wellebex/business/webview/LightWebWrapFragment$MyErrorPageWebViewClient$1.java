package com.wellebex.business.webview;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Same timeout as the main client: if loading is still shown when the timer fires, the error page
 * is shown.
 */
class LightWebWrapFragment$MyErrorPageWebViewClient$1 extends TimerTask {
    final LightWebWrapFragment.MyErrorPageWebViewClient client;

    LightWebWrapFragment$MyErrorPageWebViewClient$1(LightWebWrapFragment.MyErrorPageWebViewClient client) {
        this.client = client;
    }

        @Override
        public void run() {

            if (((LightWebWrapFragment) client.owner).loadingShown) {
                // Posted to the main looper because the timer thread cannot touch views.
                new Handler(Looper.getMainLooper()).post(new LightWebWrapFragment$MyErrorPageWebViewClient$1$1(this));
            }

        }
}
