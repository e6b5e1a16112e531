package com.wellebex.gmubase.utils;

import org.json.JSONObject;

/**
 * Null-safe reads of JSON values as strings.
 */
public class JOSNUtil {

    /** The value as a string, or null when the object or key is missing or the value is null. */
    public static String toString(JSONObject json, String key) {
        // has() catches a missing key and isNull() catches JSONObject.NULL, so neither becomes the
        // text "null".
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        // Numbers and booleans come back as their text, for example 1 as "1"; a nested object
        // comes back as its JSON text.
        return String.valueOf(json.opt(key));
    }

    /** The value as a string, or "" when it is missing. */
    public static String optString(JSONObject json, String key) {
        String value = toString(json, key);
        return value == null ? "" : value;
    }
}
