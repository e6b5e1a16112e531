package com.wellebex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.gmubase.Interface.ILightStorageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The framework's storage module, which HybridCore loads by name: values by scope (app, component,
 * global) and scope id (a page's bundle), kept in the "light_storage" preferences as
 * "scope/scopeId/key"; a scope id's data can be listed and cleared as a whole.
 */
public class LightStorageManager extends ILightStorageManager {
    private static LightStorageManager instance;
    private final Context context;
    private final SharedPreferences preferences;

    private LightStorageManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("light_storage", Context.MODE_PRIVATE);
    }

    public static synchronized LightStorageManager getInstance(Context context) {
        // Uses the application context when there is one, so the cached instance does not hold an
        // Activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Rebuilt whenever the resolved context is not the cached one.
        if (instance == null || instance.context != app) {
            instance = new LightStorageManager(app);
        }
        return instance;
    }

    private static String prefix(Scope_type scopeType, String scopeId) {
        // A null scope means App_lightgmu and a null scope id means empty, so key "k" gives
        // "<name>//k". The trailing '/' stops id "a" from matching "ab".
        return (scopeType == null ? Scope_type.App_lightgmu : scopeType).getName() + "/" + (scopeId == null ? "" : scopeId) + "/";
    }

    @Override
    public boolean insert(Scope_type scopeType, String scopeId, String key, Object value) {
        // Stored as String.valueOf, so syncQuery returns a String. A null value removes the key.
        preferences.edit().putString(prefix(scopeType, scopeId) + key, value == null ? null : String.valueOf(value)).apply();
        // Returns true at once, because apply writes to disk asynchronously.
        return true;
    }

    @Override
    public Object syncQuery(Scope_type scopeType, String scopeId, String key) {
        return preferences.getString(prefix(scopeType, scopeId) + key, null);
    }

    @Override
    public boolean delete(Scope_type scopeType, String scopeId, String key) {
        preferences.edit().remove(prefix(scopeType, scopeId) + key).apply();
        return true;
    }

    @Override
    public JSONObject getScopeData(Scope_type scopeType, String scopeId) {
        String prefix = prefix(scopeType, scopeId);
        JSONObject data = new JSONObject();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                try {
                    data.put(entry.getKey().substring(prefix.length()), entry.getValue());
                } catch (JSONException e) {
                    // A single failing entry makes the whole result null.
                    return null;
                }
            }
        }
        return data;
    }

    @Override
    public boolean clearScopeData(Scope_type scopeType, String scopeId) {
        String prefix = prefix(scopeType, scopeId);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        // Unlike insert and delete, this write is synchronous, and its result says whether the
        // removals were saved.
        return editor.commit();
    }
}
