package com.wellebex.webgmu;

import android.webkit.JavascriptInterface;

/**
 * JS interface exposed on the error page; keeps the error details for getErrorInfo.
 */
class WebGMUFragmentClosure23 {


    final WebGMUFragment fragment;
    final String gmuErrorCode;
    final String sysErrorCode;
    final String sysErrorMsg;

    WebGMUFragmentClosure23(WebGMUFragment webgmufragment, String s, String s1, String s2) {
        super();
        fragment=webgmufragment;
        gmuErrorCode=s;
        sysErrorCode=s1;
        sysErrorMsg=s2;
    }

    @JavascriptInterface
    public void reloadCurrentPage() {
        fragment.reloadH5();
    }

    @JavascriptInterface
    public void getErrorInfo(String s) {
        // JavascriptInterface methods run off the UI thread, so the WebView call is posted to it.
        fragment.mWebView.post(new WebGMUFragmentErrorInfoRunnable(this, s));
    }
}
