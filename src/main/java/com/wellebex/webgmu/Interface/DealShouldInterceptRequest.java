package com.wellebex.webgmu.Interface;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Answers a WebView request from a local resource; null lets the WebView load it itself.
 */
public interface DealShouldInterceptRequest {
    /**
     * WebView calls this for every resource request, on a worker thread rather than the UI thread.
     */
    WebResourceResponse dealShouldInterceptRequest(WebView view, String url);
}
