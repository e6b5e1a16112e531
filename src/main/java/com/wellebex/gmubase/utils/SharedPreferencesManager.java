package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.gmubase.Interface.ILightStorageManager;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Preferences of the hybrid framework ("light_preferences"), with static helpers for single values
 * and instance helpers for arrays and maps (kept as JSON text).
 */
public class SharedPreferencesManager implements ILightStorageManager.DataMigrateInterface {

    public static final String PREFERENCE_NAME = "light_preferences";
    private static final String KEY_MIGRATED = "light_sp_migrated";

    private final SharedPreferences mPreferences;

    /**
     * This instance reads the same "light_preferences" file as the static helpers when given the
     * same app.
     */
    public SharedPreferencesManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp(String name) {
        return HybridCore.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        // The order matters for boxed types only. Double and other objects fall through and are
        // stored as text, for example 1.5 becomes "1.5". A null value removes the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public static void setPreferenceValue(String key, Object value) {
        setPreferenceValue(PREFERENCE_NAME, key, value);
    }

    public static void setPreferenceValue(String name, String key, Object value) {
        SharedPreferences.Editor editor = sp(name).edit();
        put(editor, key, value);
        // apply() makes the value readable at once and writes it to disk later. A crash before the
        // write loses it.
        editor.apply();
    }

    public static String getStringPreferenceSaveValue(String key) {
        try {
            // A missing key gives "".
            return sp(PREFERENCE_NAME).getString(key, "");
        } catch (ClassCastException e) {
            // A non-string value is returned as text, for example a stored int 3 becomes "3". The
            // key exists here, so the result is never "null" from absence.
            return String.valueOf(sp(PREFERENCE_NAME).getAll().get(key));
        }
    }

    public static long getLongPreferenceSaveValue(String key) {
        try {
            return sp(PREFERENCE_NAME).getLong(key, 0L);
        } catch (ClassCastException e) {
            // A value stored as another type, even an Integer, reads as 0.
            return 0L;
        }
    }

    public static boolean getBooleanPreferenceSaveValue(String key) {
        return getBooleanPreferenceSaveValue(PREFERENCE_NAME, key);
    }

    public static boolean getBooleanPreferenceSaveValue(String name, String key) {
        try {
            return sp(name).getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public static void setBooleanPreferenceSaveValue(String key, boolean value) {
        setPreferenceValue(key, value);
    }

    public void saveSharePreferStringArray(String key, String[] array) {
        if (array == null) {
            // A null array removes the key, so the getter returns null. An empty array is stored
            // as "[]" and reads back with length 0.
            mPreferences.edit().remove(key).apply();
            return;
        }
        JSONArray json = new JSONArray();
        for (String s : array) {
            json.put(s);
        }
        mPreferences.edit().putString(key, json.toString()).apply();
    }

    public String[] getSharedPreferStringArray(String key) {
        String text = mPreferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            JSONArray json = new JSONArray(text);
            String[] result = new String[json.length()];
            for (int i = 0; i < json.length(); i++) {
                result[i] = json.optString(i);
            }
            return result;
        } catch (Exception e) {
            // Text that is not a JSON array reads as null, the same as a missing key.
            return null;
        }
    }

    public void saveMapDataToSharePreference(String key, Map<String, String> map) throws java.io.IOException {
        // A null map is stored as "{}".
        mPreferences.edit().putString(key, new JSONObject(map == null ? new HashMap<String, String>() : map).toString()).apply();
    }

    public HashMap<String, String> getMapDataFromSharePreference(String key) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            // A missing key parses "{}", so the result is an empty map and never null. Broken text
            // also gives an empty map.
            JSONObject json = new JSONObject(mPreferences.getString(key, "{}"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, json.optString(k));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public void saveListMapDataToSharePreference(String key, Map<String, List<String>> map) throws java.io.IOException {
        JSONObject json = new JSONObject();
        try {
            if (map != null) {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    // If an entry fails, the loop stops and the entries put before it are still
                    // saved below.
                    json.put(entry.getKey(), new JSONArray(entry.getValue()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPreferences.edit().putString(key, json.toString()).apply();
    }

    public HashMap<String, List<String>> getListMapDataFromSharePreference(String key) throws java.io.IOException, ClassNotFoundException {
        HashMap<String, List<String>> map = new HashMap<String, List<String>>();
        try {
            JSONObject json = new JSONObject(mPreferences.getString(key, "{}"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                // A value that is not an array becomes an empty list.
                JSONArray array = json.optJSONArray(k);
                List<String> list = new ArrayList<String>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(array.optString(i));
                }
                map.put(k, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** Copies the preferences into the storage module's app scope once. */
    @Override
    public void doMigrate() {
        // Without a storage module nothing is copied and hasMigrated stays false, so the copy is
        // tried again on a later call.
        ILightStorageManager storageManager = HybridCore.getLightStorageManager();
        if (storageManager == null) {
            return;
        }
        // The copy is needed because the map from getAll must not be modified. It holds every key
        // in the file.
        Map<String, Object> all = new HashMap<String, Object>(mPreferences.getAll());
        // The flag is set only when insertAll4app reports success, so a failed copy is repeated on
        // a later call.
        if (storageManager.insertAll4app(all)) {
            mPreferences.edit().putBoolean(KEY_MIGRATED, true).apply();
        }
    }

    @Override
    public boolean hasMigrated() {
        return mPreferences.getBoolean(KEY_MIGRATED, false);
    }
}
