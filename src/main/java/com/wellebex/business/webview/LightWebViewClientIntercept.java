package com.wellebex.business.webview;

import android.webkit.WebView;

/**
 * Hook that receives a WebView and a URL it may act on.
 */
interface LightWebViewClientIntercept {
    void interceptUrl(WebView view, String url) throws Exception;
}
