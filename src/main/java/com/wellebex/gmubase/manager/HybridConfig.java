package com.wellebex.gmubase.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.gmubase.Interface.ILightStorageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The user config of the framework by scope (app, component, global) and data set. It is kept by
 * the storage module when that is present, else in the "light_config" preferences.
 */
public class HybridConfig implements ILightStorageManager.DataMigrateInterface {
    private static final String PREFS = "light_config";
    private static final String KEY_MIGRATED = "light_config_migrated";

    private final SharedPreferences mPreferences;
    /**
     * Values written with cached=true, keyed as in the preferences. They are read before the
     * storage module or the preferences.
     */
    private final Map<String, Object> mObjectCache = new HashMap<String, Object>();

    public HybridConfig(Context context) {
        mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Page enter/exit animations (0: the system's) and the base of relative page paths. */
    private int mAnimIn;
    private int mAnimOut;

    public int getAnimIn() {
        return mAnimIn;
    }

    public void setAnimIn(int animIn) {
        mAnimIn = animIn;
    }

    public int getAnimOut() {
        return mAnimOut;
    }

    public void setAnimOut(int animOut) {
        mAnimOut = animOut;
    }

    /** "file://" + the sandbox H5 root. */
    public String getDocBase() {
        return "file://" + AppConfig.QII_LOCAL_PATH;
    }

    private static ILightStorageManager storage() {
        return HybridCore.getLightStorageManager();
    }

    private static String scope(ILightStorageManager.Scope_type st) {
        // A null scope is keyed as App_lightgmu.
        return st == null ? ILightStorageManager.Scope_type.App_lightgmu.getName() : st.getName();
    }

    private static String prefKey(String key, ILightStorageManager.Scope_type st, String dataSet) {
        // The key is "<scope>/<dataSet>/<key>", with "" for a null dataSet, e.g. "<scope>//theme".
        // doMigrate splits it back at the first two "/", so scope and dataSet must contain none;
        // the key may.
        return scope(st) + "/" + (dataSet == null ? "" : dataSet) + "/" + key;
    }

    public String getStringConfig(String key, ILightStorageManager.Scope_type st, String dataSet) {
        Object value = getObjectConfig(key, st, dataSet);
        return value == null ? null : String.valueOf(value);
    }

    public Object getObjectConfig(String key, ILightStorageManager.Scope_type st, String dataSet) {
        String pk = prefKey(key, st, dataSet);
        // containsKey is used so that a cached null is also returned as is.
        if (mObjectCache.containsKey(pk)) {
            return mObjectCache.get(pk);
        }
        ILightStorageManager storage = storage();
        if (storage != null) {
            // When the storage module is present only it is asked. Preference values reach it
            // through doMigrate.
            return storage.syncQuery(st, dataSet, key);
        }
        // Without the storage module every value comes back as a String.
        return mPreferences.getString(pk, null);
    }

    public void setStringConfig(String key, String value, ILightStorageManager.Scope_type st, String dataSet) {
        setObjectConfig(key, value, false, st, dataSet);
    }

    public void setObjectConfig(String key, Object value, ILightStorageManager.Scope_type st, String dataSet) {
        setObjectConfig(key, value, false, st, dataSet);
    }

    /** cached: the object itself is also kept in memory and read back as it is. */
    public void setObjectConfig(String key, Object value, boolean cached, ILightStorageManager.Scope_type st, String dataSet) {
        String pk = prefKey(key, st, dataSet);
        if (cached) {
            mObjectCache.put(pk, value);
        } else {
            // A non-cached write drops any cached copy, so the next read goes to the store.
            mObjectCache.remove(pk);
        }
        ILightStorageManager storage = storage();
        if (storage != null) {
            storage.insert(st, dataSet, key, value);
        } else {
            // Stored as text. A null value removes the preference.
            mPreferences.edit().putString(pk, value == null ? null : String.valueOf(value)).apply();
        }
    }

    public void deleteConfig(String key, ILightStorageManager.Scope_type st, String dataSet) {
        String pk = prefKey(key, st, dataSet);
        mObjectCache.remove(pk);
        ILightStorageManager storage = storage();
        if (storage != null) {
            storage.delete(st, dataSet, key);
        }
        // The preference entry is removed even when the storage module is present, so a later
        // migration cannot bring it back.
        mPreferences.edit().remove(pk).apply();
    }

    public boolean containKey(String key) {
        // Checks only the App_lightgmu scope with no data set.
        return getObjectConfig(key, ILightStorageManager.Scope_type.App_lightgmu, null) != null;
    }

    /** Plain settings of the framework itself, always in the preferences. */
    public String getStringBySp(String key) {
        return mPreferences.getString(key, null);
    }

    public void setStringBySp(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /** Moves the preference-kept config into the storage module once it is present. */
    @Override
    public void doMigrate() {
        ILightStorageManager storage = storage();
        if (storage == null) {
            return;
        }
        // Entries without two "/", such as setStringBySp keys and the migrated flag, are skipped.
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            // The limit of 3 keeps a key containing "/" whole in parts[2].
            String[] parts = entry.getKey().split("/", 3);
            if (parts.length == 3) {
                ILightStorageManager.Scope_type st = ILightStorageManager.Scope_type.App_lightgmu;
                // Scope names that match no type fall back to App_lightgmu.
                for (ILightStorageManager.Scope_type t : ILightStorageManager.Scope_type.values()) {
                    if (t.getName().equals(parts[0])) {
                        st = t;
                    }
                }
                // An empty dataSet turns back into null, the reverse of prefKey.
                storage.insert(st, parts[1].isEmpty() ? null : parts[1], parts[2], entry.getValue());
            }
        }
        // The flag is set only after every entry is copied. The entries themselves stay in the
        // preferences.
        mPreferences.edit().putBoolean(KEY_MIGRATED, true).apply();
    }

    @Override
    public boolean hasMigrated() {
        return mPreferences.getBoolean(KEY_MIGRATED, false);
    }
}
