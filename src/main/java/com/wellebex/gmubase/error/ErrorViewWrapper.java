package com.wellebex.gmubase.error;

import android.content.Context;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.AppConfig;

/**
 * The framework's error page (error.html of the sandbox) in its own WebView; once loaded it gets
 * the LightJSBridge script so the page can reload or ask for the error details.
 */
public class ErrorViewWrapper {

    private final WebView mWebView;

    public ErrorViewWrapper(Context context) {
        mWebView = new WebView(context);
        // JavaScript has to be on, because the page's reload and error-detail calls run through
        // the bridge script added after it loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The client gets both this wrapper and the view it serves.
        mWebView.setWebViewClient(new ErrorViewWrapperClosure(this, mWebView));
    }

    /** Loads the error page for the url that failed. */
    public void show(String failingUrl) {
        mWebView.loadUrl("file://" + AppConfig.QII_LOCAL_PATH + "error.html?failingUrl=" + failingUrl);
    }

    public WebView getView() {
        return mWebView;
    }
}
