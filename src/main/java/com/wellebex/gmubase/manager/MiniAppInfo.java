package com.wellebex.gmubase.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored state of mini apps (LMA), shared between the app's processes: each mini app's config
 * by key, and which splash page class a mini app's task runs in.
 */
public class MiniAppInfo {

    static final String SPLASH_PAGE = "com.wellebex.miniapp.LMASplashPage";
    private static final String PREF = "light_miniapp_info";
    private static final String CONFIG_PREFIX = "config_";
    private static final String SPLASH_PREFIX = "splash_";

    @SuppressWarnings("deprecation")
    private static SharedPreferences sp() {
        return HybridCore.getInstance().getContext().getSharedPreferences(PREF, Context.MODE_MULTI_PROCESS);
    }

    /** The splash page class the mini app opens through: the one bound to it, else the default. */
    public static String generateSplashClassName(Context context, String key, JSONObject extraParams) {
        // A binding is stored as "splash_<class>" -> key, and the first match wins. getAll has no
        // defined order, so if one key is bound to two classes, either may come back. A null key
        // always gets the default.
        for (String name : sp().getAll().keySet()) {
            if (name.startsWith(SPLASH_PREFIX) && key != null && key.equals(sp().getString(name, null))) {
                return name.substring(SPLASH_PREFIX.length());
            }
        }
        return SPLASH_PAGE;
    }

    /** The mini app's stored config (an empty one when none is stored). */
    public static JSONObject getConfig(String key) {
        String text = sp().getString(CONFIG_PREFIX + key, null);
        if (!TextUtils.isEmpty(text)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    public static void setConfig(String key, JSONObject config) {
        // commit writes synchronously, so another process reading right after sees the value. A
        // null config removes the entry.
        sp().edit().putString(CONFIG_PREFIX + key, config == null ? null : config.toString()).commit();
    }

    /** The mini app key bound to the splash page class, or "" when none is. */
    public static String getMiniAppKeyBySplashPage(String splashPageClass) {
        // Returns "" rather than null when nothing is bound.
        return sp().getString(SPLASH_PREFIX + splashPageClass, "");
    }

    public static void updateSplashPageList(String splashPageClass, String key) {
        // A class holds one key, and rebinding the class replaces it. One key may still be bound
        // to several classes.
        sp().edit().putString(SPLASH_PREFIX + splashPageClass, key).commit();
    }
}
