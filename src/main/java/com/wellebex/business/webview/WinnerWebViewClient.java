package com.wellebex.business.webview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Default client of WinnerWebView: a failed load switches to the offline error page, from which
 * the reload button returns to the last real URL.
 */
class WinnerWebViewClient extends WebViewClient {

    private final WinnerWebView winnerWebView;

    /**
     * context is not kept.
     */
    WinnerWebViewClient(Context context, WinnerWebView winnerWebView) {
        this.winnerWebView = winnerWebView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Every load error, whatever its code, switches to the error page.
        winnerWebView.loadUrl(WinnerWebView.ERROR_TAG);
    }
}
