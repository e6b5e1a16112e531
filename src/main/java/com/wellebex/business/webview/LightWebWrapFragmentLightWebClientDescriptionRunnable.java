package com.wellebex.business.webview;

import android.os.Build;

/**
 * Reads the content of the page's meta tag named "description" and passes it to
 * window.external.getDescription. evaluateJavascript runs the script from API 19; older versions
 * load the same script as a javascript: URL.
 */
class LightWebWrapFragmentLightWebClientDescriptionRunnable implements Runnable {
    final LightWebWrapFragment.LightWebClient client;

    LightWebWrapFragmentLightWebClientDescriptionRunnable(LightWebWrapFragment.LightWebClient client) {
        this.client = client;
    }

        @Override
        public void run() {
            if(Build.VERSION.SDK_INT >= 19){
                client.owner.mWebView.evaluateJavascript("window.external.getDescription(document.getElementsByTagName('meta')['description'].content);", null);
            }else{
                client.owner.mWebView.loadUrl("javascript:"+"window.external.getDescription(document.getElementsByTagName('meta')['description'].content);");
            }
        }
}
