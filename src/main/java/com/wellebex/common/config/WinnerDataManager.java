package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide data: the data cache (WinnerDataCache: a value put is kept as a file, each read is a
 * copy), a memory map for this run (memory data, config), a store of string values that load/save
 * keep across runs, and key/value preferences written at once.
 */
public class WinnerDataManager {
    private static final String STORE_PREFS = "winner_data_store";
    private static final String PREFS = "winner_data_prefs";

    private final Context context;
    private final DataMap memory = new DataMap();
    private final DataMap store = new DataMap();
    private final WinnerDataCache cache;
    private Preferences preferences;

    /**
     * preferences stays null until load runs or getPreferences is first called.
     */
    public WinnerDataManager(Context context) {
        this.context = context;
        this.cache = new WinnerDataCache(context);
    }

    public void load() {
        preferences = new Preferences(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        // Saved values are added on top of the current store. Keys that were not saved stay as
        // they are.
        for (Map.Entry<String, ?> e : context.getSharedPreferences(STORE_PREFS, Context.MODE_PRIVATE).getAll().entrySet()) {
            store.put(e.getKey(), e.getValue());
        }
    }

    public void save() {
        SharedPreferences.Editor editor = context.getSharedPreferences(STORE_PREFS, Context.MODE_PRIVATE).edit();
        // Clearing first makes keys removed from the store disappear on disk too.
        editor.clear();
        for (Map.Entry<String, Object> e : store.entrySet()) {
            // Only strings are written. Numbers, booleans and other objects are dropped and are
            // gone after a restart.
            if (e.getValue() instanceof String) {
                editor.putString(e.getKey(), (String) e.getValue());
            }
        }
        // apply writes in the background, while the new values can be read back at once.
        editor.apply();
    }

    public DataMap getStore() {
        return store;
    }

    public WinnerDataCache getCache() {
        return cache;
    }

    public DataMap getMemoryData() {
        return memory;
    }

    /**
     * This is the same map as getMemoryData, so config and memory data share keys.
     */
    public DataMap getConfig() {
        return memory;
    }

    public Preferences getPreferences() {
        // Loading here also merges the saved store into the store map, as load does.
        if (preferences == null) {
            load();
        }
        return preferences;
    }

    public Preferences getCodeFileConfig() {
        return getPreferences();
    }

    public static class DataMap extends HashMap<String, Object> {
        public Object getObject(String key) {
            return get(key);
        }

        public void putObject(String key, Object value) {
            put(key, value);
        }

        public int getInt(String key, int def) {
            Object value = get(key);
            // Numbers are truncated (2.9 gives 2). A string such as "5" gives def, and values read
            // back by load after save are strings.
            return value instanceof Number ? ((Number) value).intValue() : def;
        }
    }

    public static class Preferences {
        private final SharedPreferences prefs;

        Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getValue(String key, String def) {
            return prefs.getString(key, def);
        }

        public void saveValue(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
