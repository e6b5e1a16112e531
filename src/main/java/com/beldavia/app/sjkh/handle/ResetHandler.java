package com.beldavia.app.sjkh.handle;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * JS object "reset": lets the H5 page start the account-opening flow again from its home URL.
 */
public class ResetHandler {
    private final WebView webView;
    private final Activity activity;
    private final String homeUrl;

    public ResetHandler(WebView webView, Activity activity, String homeUrl) {
        this.webView = webView;
        this.activity = activity;
        this.homeUrl = homeUrl;
    }

    @JavascriptInterface
    public void reset() {
        // Bridge calls arrive off the UI thread, and WebView methods must run on it, so both calls
        // are posted there.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                webView.clearHistory();
                webView.loadUrl(homeUrl);
            }
        });
    }
}
