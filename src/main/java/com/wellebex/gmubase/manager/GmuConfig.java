package com.wellebex.gmubase.manager;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One parsed .gmu profile: "config" (tab, homepage, ...), "navigationbar", "style" and
 * "inputParams", as read and merged by GmuManager.parseGmuConfig. Passed to pages in their Bundle.
 */
public class GmuConfig implements Parcelable {

    private JSONObject mRaw;

    public GmuConfig(JSONObject raw) {
        // A null root becomes an empty object, so the getters never dereference null.
        mRaw = raw == null ? new JSONObject() : raw;
    }

    protected GmuConfig(Parcel in) {
        JSONObject raw;
        try {
            // A missing or unreadable string yields an empty config instead of failing the
            // unparcel.
            raw = new JSONObject(in.readString());
        } catch (Exception e) {
            raw = new JSONObject();
        }
        mRaw = raw;
    }

    public static final Creator<GmuConfig> CREATOR = new Creator<GmuConfig>() {
        @Override
        public GmuConfig createFromParcel(Parcel in) {
            return new GmuConfig(in);
        }

        @Override
        public GmuConfig[] newArray(int size) {
            return new GmuConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole profile travels as one JSON string. The reading side builds a new object, so
        // later edits are not shared across the parcel.
        dest.writeString(mRaw.toString());
    }

    public JSONObject getRawValue() {
        return mRaw;
    }

    /** The "config" section; created empty when the profile has none. */
    public JSONObject getConfig() {
        JSONObject config = mRaw.optJSONObject("config");
        if (config == null) {
            // The new section is stored in the profile, so edits to the returned object are kept.
            config = new JSONObject();
            setValue("config", config);
        }
        return config;
    }

    public JSONObject getByKey(String key) {
        return mRaw.optJSONObject(key);
    }

    public JSONObject getInputParams() {
        return getByKey("inputParams");
    }

    public JSONObject getStyle() {
        return getByKey("style");
    }

    public JSONObject getNavigationBar() {
        return getByKey("navigationbar");
    }

    public JSONObject getMainHomepage() {
        return getConfig().optJSONObject("homepage");
    }

    public JSONArray getMainMenus() {
        return getConfig().optJSONArray("tab");
    }

    public void setValue(String key, Object value) {
        try {
            mRaw.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks nested objects and returns null as soon as a non-object is met before the path ends.
     * An empty path returns the root.
     */
    private Object opt(String... path) {
        Object current = mRaw;
        for (String key : path) {
            if (!(current instanceof JSONObject)) {
                return null;
            }
            current = ((JSONObject) current).opt(key);
        }
        return current;
    }

    public JSONObject getJsonValue(String... path) {
        Object value = opt(path);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public String getStringValue(String... path) {
        Object value = opt(path);
        // JSON null reads as null rather than "null". Numbers and booleans come back as text.
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }

    public String getStyleValue(String... path) {
        // Adds the "style" prefix: ("navigationbar", "color") reads style.navigationbar.color.
        String[] full = new String[path.length + 1];
        full[0] = "style";
        System.arraycopy(path, 0, full, 1, path.length);
        return getStringValue(full);
    }

    /**
     * A colour (or the alpha 0..255) from the "style" section; Integer.MIN_VALUE when absent or
     * not readable. Colours are "#RRGGBB", "#AARRGGBB" or colour names; an alpha may be 0..1.
     */
    public int getStyleColor(String... path) {
        String value = getStyleValue(path);
        if (value == null || value.length() == 0) {
            return Integer.MIN_VALUE;
        }
        try {
            // A leading '#' or letter goes to Color.parseColor, e.g. "#80FF0000" or "red". Unknown
            // names throw and give MIN_VALUE.
            if (value.startsWith("#") || Character.isLetter(value.charAt(0))) {
                return Color.parseColor(value);
            }
            double number = Double.parseDouble(value);
            // An alpha of 0..1 is scaled: 0.5 becomes round(127.5) = 128. Values above 1 are taken
            // as already 0..255.
            if ("alpha".equals(path[path.length - 1]) && number <= 1) {
                return (int) Math.round(number * 0xff);
            }
            // Other numbers are truncated: "200.7" becomes 200.
            return (int) number;
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    public PorterDuff.Mode getMode(String... path) {
        String value = getStyleValue(path);
        if (value == null) {
            // Falls back to the same path without the "style" prefix. Names not in buttonModeMap
            // give null.
            value = getStringValue(path);
        }
        return value == null ? null : AppConfig.buttonModeMap.get(value);
    }

    private void put(Object value, String... path) {
        try {
            JSONObject current = mRaw;
            for (int i = 0; i < path.length - 1; i++) {
                // Missing intermediate objects are created. An intermediate key holding a
                // non-object value is overwritten by a new object.
                JSONObject next = current.optJSONObject(path[i]);
                if (next == null) {
                    next = new JSONObject();
                    current.put(path[i], next);
                }
                current = next;
            }
            current.put(path[path.length - 1], value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setStringValue(String key1, String key2, Object value) {
        put(value, key1, key2);
    }

    public void setStringValue(String key1, String key2, String key3, Object value) {
        put(value, key1, key2, key3);
    }
}
