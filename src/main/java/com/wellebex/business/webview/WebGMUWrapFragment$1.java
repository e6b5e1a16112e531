package com.wellebex.business.webview;

import android.webkit.WebView;

class WebGMUWrapFragment$1 extends LightWebViewClientOperation {
    final WebGMUWrapFragment owner;

    WebGMUWrapFragment$1(WebGMUWrapFragment owner) {
        this.owner = owner;
    }

            @Override
            public void interceptUrl(WebView view, String url) throws Exception {
                // Throwing signals the URL was not handled.
                throw new Exception();
            }
}
