package com.wellebex.JSAPI;

import android.webkit.JavascriptInterface;

/**
 * The "gmuOverlay" object of an overlay page: the page returns its result (which closes the
 * overlay) or just closes it.
 */
public class OverlayViewJSBridge {

    private final OverlayJSAPI mOverlay;

    public OverlayViewJSBridge(OverlayJSAPI overlay) {
        mOverlay = overlay;
    }

    /**
     * Called from JavaScript on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void sendResult(String result) {
        mOverlay.sendResult(result);
    }

    @JavascriptInterface
    public void close() {
        mOverlay.dismiss();
    }
}
