package com.wellebex.gmubase.utils;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * WebView helpers of the hybrid pages.
 */
public class HybridUtil {

    public interface JSCallback {
        void doNext(String result);
    }

    /** Reads the page's window.location.href (on the main thread); "" when there is none. */
    public static void getLocationUrl(WebView webView, final JSCallback callback) {
        webView.evaluateJavascript("window.location.href", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String url = value == null || "null".equals(value) ? "" : value;
                // evaluateJavascript hands back the result as JSON, so a string arrives wrapped in
                // quotes. Only the outer pair is stripped; escapes inside the URL are left as they
                // are.
                if (url.length() >= 2 && url.startsWith("\"") && url.endsWith("\"")) {
                    url = url.substring(1, url.length() - 1);
                }
                callback.doNext(url);
            }
        });
    }
}
