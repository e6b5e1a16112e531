package com.wellebex.business.webview;

import android.util.Log;
import android.view.View;

/**
 * Restarts loading of the fragment's mUrl from scratch. It first hides and drops the error page,
 * so a later failure can create a new one. It then clears webClient's history before loading
 * again.
 */
class LightWebWrapFragmentReloadRunnable implements Runnable {
    final LightWebWrapFragmentReloadJsInterface owner;

    LightWebWrapFragmentReloadRunnable(LightWebWrapFragmentReloadJsInterface owner) {
        this.owner = owner;
    }

        @Override
        public void run() {
            if(owner.owner.mErrorPage != null){
                owner.owner.mErrorPage.setVisibility(View.GONE);
            }
            owner.owner.mErrorPage = null;
            owner.owner.webClient.clearHistory();
            Log.d("LightWebWrap", "mUrl =" + owner.owner.mUrl);
            owner.owner.loadUrl(owner.owner.mUrl);

        }
}
