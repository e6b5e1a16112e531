package com.wellebex.winner.skin_module.constant;

/**
 * 皮肤配置: 当前皮肤名保存在私有 SharedPreferences 中.
 */
public final class SkinConfig {

    /**
     * Only these two names are ever stored; SkinManager maps anything else to DAY.
     */
    public static final String DAY = "day";
    public static final String NIGHT = "night";

    private SkinConfig() {
    }

    /**
     * @param plugin true 为皮肤插件的配置文件, false 为皮肤名("day"/"night")的配置文件
     */
    public static String getPreferencesName(boolean plugin) {
        // true and false select separate files, so the skin name and the plugin path never share
        // one.
        return plugin ? "skin_plugin_prefs" : "skin_prefs";
    }

    public static String getPreferencesKey(boolean plugin) {
        return plugin ? "skin_plugin_path" : "skin_name";
    }

    /**
     * Same values as getPreferencesName and getPreferencesKey.
     */
    public static String getPreferenceName(boolean plugin) {
        return getPreferencesName(plugin);
    }

    public static String getPreferenceKey(boolean plugin) {
        return getPreferencesKey(plugin);
    }
}
