package com.wellebex.business.home.manager;

import com.wellebex.business.base.BaseView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Page id to view class table used by UiManager. The modules register their pages at start
 * (home, news and mine in the main activity, "trade" in the trade module, the market page in
 * the quote module).
 */
public class ViewMapping {

    private static ViewMapping instance;
    private static Map<String, ViewStruct> viewMap;

    public static synchronized ViewMapping getInstance() {
        // init runs first, so viewMap exists before any register call on the instance.
        init();
        if (instance == null) {
            instance = new ViewMapping();
        }
        return instance;
    }

    /** Creates the table if it does not exist yet; registrations already made are kept. */
    public static synchronized void init() {
        if (viewMap == null) {
            // ConcurrentHashMap rejects null keys, so pageId must not be null.
            viewMap = new ConcurrentHashMap<String, ViewStruct>();
        }
    }

    public static Map<String, ViewStruct> getViewMap() {
        init();
        return viewMap;
    }

    /** Registers (or replaces) the view class shown for pageId. */
    public void register(String pageId, String name, Class<? extends BaseView> viewClass) {
        // A later register for the same pageId replaces the earlier view.
        viewMap.put(pageId, new ViewStruct(pageId, name, viewClass));
    }
}
