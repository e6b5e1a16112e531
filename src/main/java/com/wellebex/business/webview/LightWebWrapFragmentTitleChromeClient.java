package com.wellebex.business.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes page titles to the owning fragment. Nothing happens when a custom title is set or when
 * isPage() is false. While preloading, the title is not shown but is still saved under "title".
 */
class LightWebWrapFragmentTitleChromeClient extends WebChromeClient {
    final LightWebWrapFragment owner;

    LightWebWrapFragmentTitleChromeClient(LightWebWrapFragment owner) {
        this.owner = owner;
    }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);

            if (!owner.isUseCustomTitle && owner.isPage()) {
                if (!owner.isPreLoad()) {
                    owner.setTitle(title);
                }

                owner.save2GmuConfig("title", title);
            }
        }
}
