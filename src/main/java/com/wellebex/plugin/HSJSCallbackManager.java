package com.wellebex.plugin;

import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the persistent JS callbacks (push.addEventListener, system.addSchemeListener) per page,
 * so that native events raised later reach the listener the page registered.
 */
public class HSJSCallbackManager {
    /**
     * Created lazily under the class lock in getInstance; the map is guarded by the instance lock.
     */
    private static HSJSCallbackManager instance;
    private final Map<String, IPluginCallback> callbacks = new HashMap<String, IPluginCallback>();

    public static synchronized HSJSCallbackManager getInstance() {
        if (instance == null) {
            instance = new HSJSCallbackManager();
        }
        return instance;
    }

    /** Creates the callback for the page's listener and keeps it, replacing an older one. */
    public synchronized IPluginCallback getJSCallback(String pageId, String methodName, String callbackId, WebView webView) {
        IPluginCallback callback = new WellebexJSBridgeCallback(callbackId, webView);
        // The key joins page and method with "_": page "p1" and method "addEventListener" give
        // "p1_addEventListener". The lookup below must build it the same way.
        callbacks.put(pageId + "_" + methodName, callback);
        return callback;
    }

    /** The listener the page registered, or null when it has none. */
    public synchronized IPluginCallback getJSCallback(String pageId, String methodName) {
        // Returns the latest registration only, since each new one overwrites the key.
        return callbacks.get(pageId + "_" + methodName);
    }
}
