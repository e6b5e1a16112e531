package com.wellebex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value strings kept in the app's "sh_pref" shared preferences.
 */
public class ShPrefUtils {
    private static ShPrefUtils instance;
    private final SharedPreferences prefs;

    private ShPrefUtils(Context context) {
        // The application context keeps the singleton from holding an Activity. Later contexts
        // passed to getInstance are ignored.
        prefs = context.getApplicationContext().getSharedPreferences("sh_pref", Context.MODE_PRIVATE);
    }

    public static synchronized ShPrefUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShPrefUtils(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, reporting no
        // failure.
        prefs.edit().putString(key, value).apply();
    }
}
