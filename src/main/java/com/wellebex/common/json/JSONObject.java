package com.wellebex.common.json;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * JSON object over Android's org.json with unchecked errors; nested objects and arrays come back
 * as this package's types.
 */
public class JSONObject {
    final org.json.JSONObject raw;

    public JSONObject() {
        raw = new org.json.JSONObject();
    }

    public JSONObject(String text) {
        try {
            // Bad text, or text that is not an object, throws the unchecked JSONException.
            raw = new org.json.JSONObject(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject(Map<?, ?> map) {
        raw = new org.json.JSONObject(map);
    }

    /**
     * Wraps without copying. getJSONObject and getJSONArray return views over nested values, so
     * edits through them reach this object.
     */
    JSONObject(org.json.JSONObject raw) {
        this.raw = raw;
    }

    public static JSONObject parseObject(String text) {
        return new JSONObject(text);
    }

    static Object wrap(Object value) {
        // JSON null becomes Java null, so get and opt cannot tell a null value from a missing key.
        // Use has for that.
        if (value instanceof org.json.JSONObject) return new JSONObject((org.json.JSONObject) value);
        if (value instanceof org.json.JSONArray) return new JSONArray((org.json.JSONArray) value);
        if (value == org.json.JSONObject.NULL) return null;
        return value;
    }

    static Object unwrap(Object value) {
        // Our wrappers go in as their org.json objects so they nest as JSON.
        if (value instanceof JSONObject) return ((JSONObject) value).raw;
        if (value instanceof JSONArray) return ((JSONArray) value).raw;
        return value;
    }

    public Object get(String key) {
        try {
            return wrap(raw.get(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object opt(String key) {
        return wrap(raw.opt(key));
    }

    public boolean has(String key) {
        // True also for a key holding JSON null.
        return raw.has(key);
    }

    public String getString(String key) {
        try {
            return raw.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(String key) {
        return raw.optString(key);
    }

    public String optString(String key, String fallback) {
        return raw.optString(key, fallback);
    }

    public int getInt(String key) {
        try {
            // Numbers are truncated (3.9 gives 3) and numeric strings such as "12" are accepted. A
            // missing key throws.
            return raw.getInt(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int optInt(String key) {
        // A missing or non-numeric value gives 0.
        return raw.optInt(key);
    }

    public long getLong(String key) {
        try {
            return raw.getLong(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public double getDouble(String key) {
        try {
            return raw.getDouble(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean getBoolean(String key) {
        try {
            // Also accepts the strings "true" and "false" in any case.
            return raw.getBoolean(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean optBoolean(String key) {
        return raw.optBoolean(key);
    }

    public JSONObject getJSONObject(String key) {
        try {
            return new JSONObject(raw.getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject optJSONObject(String key) {
        org.json.JSONObject o = raw.optJSONObject(key);
        return o == null ? null : new JSONObject(o);
    }

    public JSONArray getJSONArray(String key) {
        try {
            return new JSONArray(raw.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray optJSONArray(String key) {
        org.json.JSONArray a = raw.optJSONArray(key);
        return a == null ? null : new JSONArray(a);
    }

    public JSONObject put(String key, Object value) {
        try {
            // A null value removes the key. A NaN or infinite number throws.
            raw.put(key, unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
        return this;
    }

    public Object remove(String key) {
        return wrap(raw.remove(key));
    }

    public Iterator<String> keys() {
        return raw.keys();
    }

    public Set<String> keySet() {
        // A copy in the object's key order. Changing the set does not change the object.
        Set<String> keys = new LinkedHashSet<String>();
        for (Iterator<String> it = raw.keys(); it.hasNext(); ) keys.add(it.next());
        return keys;
    }

    public int length() {
        return raw.length();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
