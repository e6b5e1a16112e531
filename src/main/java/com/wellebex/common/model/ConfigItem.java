package com.wellebex.common.model;

/**
 * One configuration entry: key, current value and default value, value type and save type
 * (1 = kept in the shared preferences).
 */
public class ConfigItem {
    private String key;
    private String value;
    private String defaultValue;
    private int type;
    private int saveType;

    /**
     * The value starts null, so getValue gives the default until setValue is called.
     */
    public ConfigItem(String key, String defaultValue, int type, int saveType) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
        this.saveType = saveType;
    }

    public String getKey() {
        return key;
    }

    /** The value set, else the default. */
    public String getValue() {
        // Setting the value back to null restores the default.
        return value != null ? value : defaultValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        // A new default shows in getValue only while no value is set.
        this.defaultValue = defaultValue;
    }

    public int getType() {
        return type;
    }

    public int getSaveType() {
        return saveType;
    }

    /** What is written to the preferences: the value set (null when only the default stands). */
    public String getSaveValue() {
        // Unlike getValue, there is no fallback to the default, so a default alone is never
        // written.
        return value;
    }
}
