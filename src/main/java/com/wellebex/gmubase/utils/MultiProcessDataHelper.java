package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.gmubase.manager.HybridCore;

/**
 * Key/value strings shared by the app's processes (the main app and its mini-app processes).
 */
public class MultiProcessDataHelper {

    private static final String PREF = "light_multi_process_data";
    private static MultiProcessDataHelper sInstance;

    public static synchronized MultiProcessDataHelper getInstance() {
        if (sInstance == null) {
            sInstance = new MultiProcessDataHelper();
        }
        return sInstance;
    }

    /**
     * MODE_MULTI_PROCESS makes getSharedPreferences reload the file when another process has
     * changed it. That is why sp() is fetched on every access instead of being kept.
     */
    @SuppressWarnings("deprecation")
    private SharedPreferences sp() {
        return HybridCore.getInstance().getContext().getSharedPreferences(PREF, Context.MODE_MULTI_PROCESS);
    }

    /** The stored value, or null. */
    public String get(String key) {
        return sp().getString(key, null);
    }

    public void set(String key, String value) {
        // commit writes to disk before returning, so another process that reloads afterwards sees
        // the value.
        sp().edit().putString(key, value).commit();
    }
}
