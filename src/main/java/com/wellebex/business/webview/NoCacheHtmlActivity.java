/*
 * Same page as HtmlActivity, but its settings hook always loads from the network, never the cache.
 * It does not call the parent hook.
 */
package com.wellebex.business.webview;

import android.webkit.WebSettings;

public class NoCacheHtmlActivity extends HtmlActivity {

    @Override
    protected void handleWebSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

}
