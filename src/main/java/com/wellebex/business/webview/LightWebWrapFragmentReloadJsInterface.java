/*
 * Bridge object whose reloadFromJs is called from page JavaScript. Such calls arrive off the UI
 * thread, so it posts the reload to the WebView's thread.
 */
package com.wellebex.business.webview;

import android.webkit.JavascriptInterface;

class LightWebWrapFragmentReloadJsInterface {
    final LightWebWrapFragment owner;

    LightWebWrapFragmentReloadJsInterface(LightWebWrapFragment owner) {
        this.owner = owner;
    }

        @JavascriptInterface
        public void reloadFromJs() {
            owner.mWebView.post(new LightWebWrapFragmentReloadRunnable(this));
        }
}
