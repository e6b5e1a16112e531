package com.wellebex.webgmu;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Uses the page title as the header title unless a custom title is set.
 */
class WebGMUFragmentClosure22 extends WebChromeClient {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure22(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void onReceivedTitle(WebView webview, String s) {
        super.onReceivedTitle(webview, s);
        if (!fragment.isUseCustomTitle && fragment.isPage()) {
            // A preloaded page keeps its header, but the title is still saved to the GMU config.
            if(!fragment.isPreLoad())
                fragment.setTitle(s);
            fragment.save2GmuConfig("title", s);
        }
    }
}
