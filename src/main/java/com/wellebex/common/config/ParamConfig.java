package com.wellebex.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.model.ConfigItem;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's parameters (server addresses, switches, urls): defaults from the raw winner_config
 * properties, then the values the MACS param update (function 300) sent, kept in the
 * "param_config" preferences. Every name of a getter reads the same table.
 */
public class ParamConfig {
    public static final String RISK_EVALUATION_URL = "risk_evaluation_url";
    public static final String RISK_EVALUATION_URL_FUTURES = "risk_evaluation_url_futures";
    public static final String h5RiskUrl = "h5_risk_url";
    public static final String h5RiskResultUrl = "h5_risk_result_url";

    private static final String PREFS = "param_config";

    Context context;
    private final HashMap<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();
    private final Handler networkHandler = new NetworkEventHandler(this);

    public ParamConfig(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- loading

    public void loadAllConfigs() {
        configItems.clear();
        configItems.put("is_launching_alert_permissions",
                new LaunchingAlertPermissionsItem(this, "is_launching_alert_permissions", "true", 0, 1));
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
            item(key).setDefaultValue(properties.getProperty(key).trim());
        }
    }

    /** Values saved earlier (the param update, settings) over the defaults. */
    public void loadLocalParams() {
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            if (e.getValue() != null) {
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
        if (item == null && RuntimeConfig.FUNCK_PRICE_COMPARE.equals(key)) {
            // the price comparison is the user's setting (FunckPriceSet), kept in the runtime config
            return HsConfiguration.getInstance().getRuntimeConfig().getValue(key);
        }
        return item == null ? null : item.getValue();
    }

    /** The value, or "" when the key has none. */
    public String getConfig(String key) {
        String v = getValue(key);
        return v == null ? "" : v;
    }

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
            return Long.parseLong(getConfig(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- writing

    public void setValue(String key, String value) {
        if (key == null) return;
        ConfigItem item = item(key);
        item.setValue(value);
        if (item.getSaveType() == 1) {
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
        dbUtils.putValue(key, value, extra);
        setValue(key, value);
    }

    public void saveAllConfigs() {
        SharedPreferences.Editor editor = prefs().edit();
        for (ConfigItem item : configItems.values()) {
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
        editor.apply();
    }

    /** Drops all saved values, leaving the defaults. */
    public void clearParams() {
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
        if (event == null || event.getFunctionId() != MacsParamUpdatePacket.functionId || event.getMessageBody() == null) {
            return;
        }
        MacsParamUpdatePacket packet = new MacsParamUpdatePacket(event.getMessageBody());
        for (int row = 0; row < packet.getRecordCount(); row++) {
            packet.setPosition(row);
            String key = packet.getKey();
            if (!Tool.isTrimEmpty(key)) {
                setValue(key.trim(), packet.getValue());
                downloadConfigFile(key.trim(), packet.getValue());
            }
        }
        HsConfiguration.getInstance().markParamUpdated();
    }

    /**
     * A parameter naming a config file (the names NetworkEventHandler matches) is kept as the
     * pending download and the file is asked for (303); its reply is applied there.
     */
    private void downloadConfigFile(String key, String fileName) {
        if (!Tool.isTrimEmpty(fileName) && ("url_trade_function_config".equals(key)
                || "url_quote_more_item_config".equals(key) || "trade_risk_term_download_url".equals(key))) {
            DBUtils.getInstance(context).putValue(key, fileName, "");
            RequestAPI.downloadFile(fileName, networkHandler);
        }
    }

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

    /**
     * Config item that mirrors every value and default it receives into the default shared preferences
     * as the boolean "is_launching_alert_permissions", true only for the exact string "true".
     */
    static class LaunchingAlertPermissionsItem extends ConfigItem
    {
      final ParamConfig paramConfig;

      LaunchingAlertPermissionsItem(ParamConfig config, String key, String defaultValue, int type, int flag)
      {
        super(key, defaultValue, type, flag);
        this.paramConfig = config;
      }

      @Override
      public void setValue(String value)
      {
        super.setValue(value);
        // Written after the superclass update so the preference matches the stored value; apply()
        // writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(this.paramConfig.context).edit().putBoolean("is_launching_alert_permissions", "true".equals(value)).apply();
      }

      @Override
      public void setDefaultValue(String value)
      {
        super.setDefaultValue(value);
        PreferenceManager.getDefaultSharedPreferences(this.paramConfig.context).edit().putBoolean("is_launching_alert_permissions", "true".equals(value)).apply();
      }
    }

    /**
     * OkHttp callback that caches the body of a successful response under "manager_center_ad";
     * failures leave the previous cached value untouched.
     */
    static class ManagerCenterAdCallback
      implements Callback
    {
      final ParamConfig paramConfig;

      ManagerCenterAdCallback(ParamConfig config)
      {
        this.paramConfig = config;
      }

      @Override
      public void onFailure(Call call, IOException e)
      {
      }

      @Override
      public void onResponse(Call call, Response response)
        throws IOException
      {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).edit();
        if (response.isSuccessful())
          editor.putString("manager_center_ad", response.body().string()).commit();
        // Closed on both paths so the connection is released even when the response is not successful.
        response.close();
      }
    }

    /**
     * OkHttp callback that caches the body of a successful response under "manager_center_notice";
     * failures leave the previous cached value untouched.
     */
    static class ManagerCenterNoticeCallback
      implements Callback
    {
      final ParamConfig paramConfig;

      ManagerCenterNoticeCallback(ParamConfig config)
      {
        this.paramConfig = config;
      }

      @Override
      public void onFailure(Call call, IOException e)
      {
      }

      @Override
      public void onResponse(Call call, Response response)
        throws IOException
      {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).edit();
        if (response.isSuccessful())
          editor.putString("manager_center_notice", response.body().string()).commit();
        // Closed on both paths so the connection is released even when the response is not successful.
        response.close();
      }
    }

    /**
     * Handler for network events: 300 and 204 go to ParamConfig.handleNetworkEvent, and 303 is a file
     * download matched against pending download names stored in DBUtils.
     */
    static class NetworkEventHandler extends Handler
    {
      final ParamConfig paramConfig;

      NetworkEventHandler(ParamConfig config)
      {
        super();
        this.paramConfig = config;
      }

      @Override
      public void handleMessage(Message message)
      {
        if (message.obj == null)
          return;
        // Any other message object type is ignored.
        if ((message.obj instanceof INetworkEvent))
        {
          INetworkEvent event = (INetworkEvent)message.obj;
          // 5006 is only logged here; it then falls through to the branch below, which does nothing
          // with it.
          if (event.getFunctionId() == 5006)
          {
            QuoteSimpleInitPacket initPacket = new QuoteSimpleInitPacket(event.getMessageBody());
            HsLog.info("初始化 市场数量", "" + initPacket.getMarketDataList().size());
          }
          if ((event.getFunctionId() != MacsParamUpdatePacket.functionId) && (204 != event.getFunctionId()))
          {
            if (event.getFunctionId() == MacsFileDownPacket.FUNCTION_ID)
            {
              HsLog.error("====fund" + event.getFunctionId() + "====" + "getErrorInfo=" + event.getErrorInfo() + "====");
              MacsFileDownPacket packet = new MacsFileDownPacket(event.getMessageBody());
              DBUtils dbUtils = DBUtils.getInstance(this.paramConfig.context);
              // A downloaded file is applied only if its name equals the pending name stored under
              // this key. The pending key is deleted before saving, so a repeat delivery of the same
              // file is ignored.
              if (packet.getFileName().equals(dbUtils.getValue("url_trade_function_config")))
              {
                String content = packet.getFileContent();
                // Empty content leaves the pending key in place so a later download can still match.
                if (!Tool.isEmpty(content))
                {
                  dbUtils.deleteValue("url_trade_function_config");
                  this.paramConfig.saveValue(dbUtils, "trade_config_str", content, "");
                  // Cleared before the init call so initTradeSysConfig rebuilds from the newly saved
                  // string.
                  HsConfiguration.getInstance().tradeSysConfig = null;
                  HsConfiguration.getInstance().initTradeSysConfig();
                }
              }
              HsLog.error("==FileName=" + packet.getFileName() + "===dbUtils==" + dbUtils.getValue("url_quote_more_item_config"));
              if (packet.getFileName().equals(dbUtils.getValue("url_quote_more_item_config")))
              {
                String content = packet.getFileContent();
                HsLog.error("file--" + content);
                if (!Tool.isEmpty(content))
                {
                  dbUtils.deleteValue("url_quote_more_item_config");
                  this.paramConfig.saveValue(dbUtils, "quote_more_item_config_str", content, "");
                  // Cleared so initQuoteConfig rebuilds from the newly saved string.
                  HsConfiguration.getInstance().quoteConfig = null;
                  HsConfiguration.getInstance().initQuoteConfig();
                }
              }
              if (packet.getFileName().equals(dbUtils.getValue("trade_risk_term_download_url")))
              {
                String content = packet.getFileContent();
                if (!Tool.isEmpty(content))
                {
                  dbUtils.deleteValue("trade_risk_term_download_url");
                  this.paramConfig.saveValue(dbUtils, "trade_risk_term_url_str", content, "");
                  // Also pushed into ParamConfig so readers of the in-memory value see the new content
                  // without reloading.
                  HsConfiguration.getInstance().getParamConfig().setValue("trade_risk_term_url_str", content);
                }
              }
            }
          }
          else
          {
            this.paramConfig.handleNetworkEvent(event);
          }
        }
      }
    }
}
