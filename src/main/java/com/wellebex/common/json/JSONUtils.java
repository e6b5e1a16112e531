package com.wellebex.common.json;

/**
 * Null-safe JSON helpers: a missing key or bad text gives an empty or null result, no error.
 */
public class JSONUtils {

    /** The object of text, or null when text is not a JSON object. */
    public static JSONObject parse(String text) {
        try {
            // A null text gives null without a parse, and malformed text is caught below, so
            // callers only ever check for null.
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject json, String key) {
        // A null object gives the empty string rather than null, so the result can be used without
        // a check.
        return json == null ? "" : json.optString(key);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean def) {
        if (json == null || !json.has(key)) return def;
        Object v = json.opt(key);
        // A value that is not a Boolean counts as true only when its text is "true" in any case.
        // "1", "yes" or a null value give false, not def.
        return v instanceof Boolean ? (Boolean) v : "true".equalsIgnoreCase(String.valueOf(v));
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    public static void putValue(JSONObject json, String key, Object value) {
        // A null object or a null key does nothing and raises no error.
        if (json != null && key != null) json.put(key, value);
    }
}
