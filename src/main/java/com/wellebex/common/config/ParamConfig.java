package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.model.ConfigItem;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The app's parameters (server addresses, switches, urls): defaults from the raw winner_config
 * properties, then the values the MACS param update (function 300) sent, kept in the
 * "param_config" preferences. Every name of a getter reads the same table.
 */
public class ParamConfig {
    /**
     * Key names, not urls; read their values with getConfig.
     */
    public static final String RISK_EVALUATION_URL = "risk_evaluation_url";
    public static final String RISK_EVALUATION_URL_FUTURES = "risk_evaluation_url_futures";
    public static final String h5RiskUrl = "h5_risk_url";
    public static final String h5RiskResultUrl = "h5_risk_result_url";

    /**
     * Saved values live in this preferences file; clearParams empties it whole.
     */
    private static final String PREFS = "param_config";

    Context context;
    private final HashMap<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();
    /**
     * Replies to requestConfig() and the config file downloads come back through this handler.
     */
    private final Handler networkHandler = new ParamConfigClosure7(this);

    public ParamConfig(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- loading

    public void loadAllConfigs() {
        // Clearing first drops values from an earlier load; is_launching_alert_permissions is
        // seeded before the files, which may then set its default and value.
        configItems.clear();
        configItems.put("is_launching_alert_permissions",
                new ParamConfigClosure(this, "is_launching_alert_permissions", "true", 0, 1));
        // Order matters: defaults first, then saved values over them.
        loadProperties();
        loadLocalParams();
    }

    /** Defaults from the raw config; when it can't be opened the defaults stay empty. */
    private void loadProperties() {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = FileUtils.openConfigStream(context);
            if (in != null) {
                properties.load(in);
            }
        } catch (Exception e) {
            HsLog.error("ParamConfig", "no param defaults: " + e.getMessage());
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
        for (String key : properties.stringPropertyNames()) {
            // Values are trimmed; a key with an empty value gets "" as its default.
            item(key).setDefaultValue(properties.getProperty(key).trim());
        }
    }

    /** Values saved earlier (the param update, settings) over the defaults. */
    public void loadLocalParams() {
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            if (e.getValue() != null) {
                // Non-string preferences are taken as their toString text.
                item(e.getKey()).setValue(e.getValue().toString());
            }
        }
    }

    public void loadFromCache() {
        loadLocalParams();
    }

    public void reload() {
        loadAllConfigs();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private ConfigItem item(String key) {
        // Every key written gets an item; getValue never creates one.
        ConfigItem item = configItems.get(key);
        if (item == null) {
            item = new ConfigItem(key, null, 0, 1);
            configItems.put(key, item);
        }
        return item;
    }

    // ---------------------------------------------------------------- reading

    /** The value, or null when the key has none. */
    public String getValue(String key) {
        ConfigItem item = configItems.get(key);
        // Only when the key has no item; once an item exists for it, the item wins.
        if (item == null && RuntimeConfig.FUNCK_PRICE_COMPARE.equals(key)) {
            // the price comparison is the user's setting (FunckPriceSet), kept in the runtime config
            return HsConfiguration.getInstance().getRuntimeConfig().getValue(key);
        }
        return item == null ? null : item.getValue();
    }

    /** The value, or "" when the key has none. */
    public String getConfig(String key) {
        // An absent key and an empty value look the same here; use getValue to tell them apart.
        String v = getValue(key);
        return v == null ? "" : v;
    }

    /**
     * These aliases all behave exactly like getConfig.
     */
    public String getString(String key) {
        return getConfig(key);
    }

    public String getParam(String key) {
        return getConfig(key);
    }

    public String getParamValue(String key) {
        return getConfig(key);
    }

    public boolean getBoolean(String key) {
        String v = getConfig(key).trim();
        // Only "true" in any case or "1" count; other text, e.g. "yes", is false.
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    public boolean getConfigBoolean(String key) {
        return getBoolean(key);
    }

    public boolean getBooleanValue(String key) {
        return getBoolean(key);
    }

    public boolean getParamBoolean(String key) {
        return getBoolean(key);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public boolean isParamEnabled(String key) {
        return getBoolean(key);
    }

    public int getInt(String key) {
        // 0 is passed as the fallback for text that isn't a number.
        return Tool.parseInt(getConfig(key), 0);
    }

    public int getConfigInt(String key) {
        return getInt(key);
    }

    public int getIntValue(String key) {
        return getInt(key);
    }

    public long getLong(String key) {
        try {
            // Blank or non-numeric text gives 0, as does a number beyond long range.
            return Long.parseLong(getConfig(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- writing

    public void setValue(String key, String value) {
        // A null key is ignored. A null value is kept in memory and, when saved, removes the
        // preference.
        if (key == null) return;
        ConfigItem item = item(key);
        item.setValue(value);
        // Only items with save type 1 survive a restart; others live in memory only.
        if (item.getSaveType() == 1) {
            // apply writes in the background; the value in memory is already set.
            prefs().edit().putString(key, value).apply();
        }
    }

    public void setConfig(String key, String value) {
        setValue(key, value);
    }

    public void saveMapValues(HashMap<String, String> values) {
        for (Map.Entry<String, String> e : values.entrySet()) {
            setValue(e.getKey(), e.getValue());
        }
    }

    /** Kept in the database (for the config files the param update names) and in memory. */
    public void saveValue(DBUtils dbUtils, String key, String value, String extra) {
        // Database first; if putValue throws, memory is left unchanged.
        dbUtils.putValue(key, value, extra);
        setValue(key, value);
    }

    public void saveAllConfigs() {
        SharedPreferences.Editor editor = prefs().edit();
        for (ConfigItem item : configItems.values()) {
            // Items with a null save value keep whatever the preferences already hold.
            if (item.getSaveType() == 1 && item.getSaveValue() != null) {
                editor.putString(item.getKey(), item.getSaveValue());
            }
        }
        editor.apply();
    }

    public void saveDefaults(SharedPreferences.Editor editor) {
        for (ConfigItem item : configItems.values()) {
            if (item.getDefaultValue() != null) {
                editor.putString(item.getKey(), item.getDefaultValue());
            }
        }
        // Applies the caller's editor, so any edits it already held are written too.
        editor.apply();
    }

    /** Drops all saved values, leaving the defaults. */
    public void clearParams() {
        // Clears every key in the file, including ones no item maps to.
        prefs().edit().clear().apply();
        for (ConfigItem item : configItems.values()) {
            item.setValue(null);
        }
    }

    public void restoreDefaults() {
        clearParams();
    }

    public void reset() {
        clearParams();
    }

    // ---------------------------------------------------------------- MACS param update (300)

    public void requestConfig(Handler handler) {
        // The four versions tell the server what the app already has; missing ones are sent as "".
        RequestAPI.sendParamUpdate(getConfig("quote_version"), getConfig("cfg_version"),
                getConfig("sys_config_version"), getConfig("market_id"), handler);
    }

    public void requestParams(Handler handler) {
        requestConfig(handler);
    }

    /** Requests the update with replies handled here. */
    public void requestConfig() {
        requestConfig(networkHandler);
    }

    /** Each row of the reply is one parameter (key, value), saved over the defaults. */
    public void handleNetworkEvent(INetworkEvent event) {
        // Events of other functions, or without a body, are ignored.
        if (event == null || event.getFunctionId() != MacsParamUpdatePacket.functionId || event.getMessageBody() == null) {
            return;
        }
        MacsParamUpdatePacket packet = new MacsParamUpdatePacket(event.getMessageBody());
        for (int row = 0; row < packet.getRecordCount(); row++) {
            // Moves the packet's cursor; getKey and getValue read the current row.
            packet.setPosition(row);
            String key = packet.getKey();
            // Rows with a blank key are skipped; the key is trimmed, the value is not.
            if (!Tool.isTrimEmpty(key)) {
                setValue(key.trim(), packet.getValue());
                downloadConfigFile(key.trim(), packet.getValue());
            }
        }
        // Marked once after all rows, even when there were none.
        HsConfiguration.getInstance().markParamUpdated();
    }

    /**
     * A parameter naming a config file (the names ParamConfigClosure7 matches) is kept as the
     * pending download and the file is asked for (303); its reply is applied there.
     */
    private void downloadConfigFile(String key, String fileName) {
        // Only these three keys name files; any other key stays a plain value.
        if (!Tool.isTrimEmpty(fileName) && ("url_trade_function_config".equals(key)
                || "url_quote_more_item_config".equals(key) || "trade_risk_term_download_url".equals(key))) {
            // The name is recorded in the database, with an empty extra, before the file is asked
            // for.
            DBUtils.getInstance(context).putValue(key, fileName, "");
            RequestAPI.downloadFile(fileName, networkHandler);
        }
    }

    /**
     * Like the three methods below, an alias of handleNetworkEvent.
     */
    public void onNetworkEvent(INetworkEvent event) {
        handleNetworkEvent(event);
    }

    public void parseConfig(INetworkEvent event) {
        handleNetworkEvent(event);
    }

    public void parseNetworkEvent(INetworkEvent event) {
        handleNetworkEvent(event);
    }

    public void updateParams(INetworkEvent event) {
        handleNetworkEvent(event);
    }
}
