package com.wellebex.gmubase.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.update.H5OfflinePackManager;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * JSAPI permissions of the offline H5 packs: each pack version lists the JSAPI prefixes
 * ("jsapi_permission") it may call, kept under "<virtualDomain>_<version>".
 */
public class JSAPIManager {
    /**
     * Loaded from the preferences on first need and then kept as loaded until it is set again.
     */
    public static Map<String, List<String>> offlineVersionJsApiMap;
    private static JSAPIManager instance;

    public static synchronized JSAPIManager getInstance() {
        if (instance == null) {
            instance = new JSAPIManager();
        }
        return instance;
    }

    /**
     * Whether the page at url may call the JSAPIs of gmuName. Only pages of an offline pack that
     * declares a permission list are limited; "*" in the list allows every JSAPI.
     */
    public boolean requestAction(String url, String gmuName) {
        // An empty url, a host without an offline pack, unreadable pack info or an unloadable map
        // all allow the call. Only a known pack version with a non-empty list can refuse.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        if (host == null || !H5OfflinePackManager.containsOfflinePack(host)) {
            return true;
        }
        String version;
        try {
            // A missing version gives "", so the lookup key becomes "<host>_".
            version = new JSONObject(H5OfflinePackManager.offlinePackMap.get(host)).optString("version");
        } catch (Exception e) {
            return true;
        }
        if (offlineVersionJsApiMap == null) {
            try {
                offlineVersionJsApiMap = new SharedPreferencesManager(HybridCore.getInstance().getContext())
                        .getListMapDataFromSharePreference("light_jsapiPermission_map");
            } catch (Exception e) {
                // The map stays null on failure, so the next call tries to load it again.
                return true;
            }
        }
        List<String> permissions = offlineVersionJsApiMap.get(host + "_" + version);
        if (permissions == null || permissions.isEmpty()) {
            return true;
        }
        // Matching is by exact string: a list of ["device"] allows "device" but not "device.info".
        return permissions.contains(gmuName) || permissions.contains("*");
    }
}
