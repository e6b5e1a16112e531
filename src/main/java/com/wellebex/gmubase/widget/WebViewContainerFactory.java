package com.wellebex.gmubase.widget;

import android.app.Application;
import android.content.Context;

/**
 * Builds a web page's views ahead of time (GmuManager.prepareWebView) so the first web page
 * opens faster; the prepared container is handed out once.
 */
public class WebViewContainerFactory {

    private static IWebViewContainer sCache;

    public void prepare(Application application) {
        // This locks the class, the same lock the static synchronized getter holds, so a prepare
        // and a take never interleave.
        synchronized (WebViewContainerFactory.class) {
            if (sCache == null) {
                WebViewContainer container = new WebViewContainer();
                container.init(application);
                sCache = container;
            }
        }
    }

    /** The prepared container, or null when none is ready. */
    public static synchronized IWebViewContainer getWebViewContainerCache(Context context) {
        // Taking clears the cache, so later calls return null until prepare runs again. The
        // context argument is not read.
        IWebViewContainer cache = sCache;
        sCache = null;
        return cache;
    }
}
