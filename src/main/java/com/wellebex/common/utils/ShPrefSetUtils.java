/*
 * Wraps the private SharedPreferences file named by PREF_NAME in a single lazily created instance.
 * Every write opens an editor and commits synchronously, ignoring commit's boolean result.
 */
package com.wellebex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class ShPrefSetUtils {
    //文件名
    public static final String PREF_NAME = "default_order_count";

    private static ShPrefSetUtils instance;

    private ShPrefSetUtils(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Later calls ignore their context argument, so the preferences stay bound to the first
     * context given.
     */
    public static ShPrefSetUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShPrefSetUtils(context);
        }
        return instance;
    }

    private SharedPreferences prefs = null;

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
