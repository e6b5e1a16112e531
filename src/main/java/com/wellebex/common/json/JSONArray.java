package com.wellebex.common.json;

/**
 * JSON array over Android's org.json with unchecked errors; nested objects and arrays come back
 * as this package's types.
 */
public class JSONArray {
    final org.json.JSONArray raw;

    public JSONArray() {
        raw = new org.json.JSONArray();
    }

    public JSONArray(String text) {
        try {
            // org.json's checked error becomes the unchecked JSONException, so callers need no
            // try. Text that is not an array also throws.
            raw = new org.json.JSONArray(text);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Wraps without copying, so changes through this wrapper show in the array it came from.
     */
    JSONArray(org.json.JSONArray raw) {
        this.raw = raw;
    }

    public int length() {
        return raw.length();
    }

    public int size() {
        return raw.length();
    }

    public Object get(int index) {
        try {
            return JSONObject.wrap(raw.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object remove(int index) {
        // An out-of-range index gives null rather than throwing. A JSON null also comes back as
        // null.
        return JSONObject.wrap(raw.remove(index));
    }

    public Object opt(int index) {
        // A missing index and a JSON null both give null.
        return JSONObject.wrap(raw.opt(index));
    }

    public String getString(int index) {
        try {
            return raw.getString(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(int index) {
        return raw.optString(index);
    }

    public JSONObject getJSONObject(int index) {
        try {
            // The result shares the nested array's storage, so edits to it change this array.
            return new JSONObject(raw.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject optJSONObject(int index) {
        org.json.JSONObject o = raw.optJSONObject(index);
        return o == null ? null : new JSONObject(o);
    }

    public JSONArray getJSONArray(int index) {
        try {
            return new JSONArray(raw.getJSONArray(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray put(Object value) {
        // Our wrappers are unwrapped first so they are stored as nested JSON.
        raw.put(JSONObject.unwrap(value));
        return this;
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
