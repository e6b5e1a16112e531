package com.wellebex.setting.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.HybridCore;

/**
 * Wipes user data, accounts, settings and databases, then asks the user to restart. It is a
 * Runnable, so it can run off the UI thread.
 */
class UserSetActivityResetDataRunnable
  implements Runnable
{
  final UserSetActivity activity;

  UserSetActivityResetDataRunnable(UserSetActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Runtime config is reset twice, once here and again after the accounts are cleared, so the
   * defaults are written last.
   */
  public void run()
  {
    Tool.clearCache();
    HsConfiguration.getInstance().getRuntimeConfig().clearPrefs();
    HsConfiguration.getInstance().getRuntimeConfig().getHistoryStocks().clear();
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("histroy_stocks", "");
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("user_head_image", "");
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("user_telephone", "");
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("user_password", "");
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("account_couner_type", "");
    DBUtils dbUtils = DBUtils.getInstance(HsConfiguration.getInstance().getContext());
    // The password row is blanked whether or not it exists: it is inserted when missing and
    // updated otherwise.
    if (dbUtils.query("user_password") == null)
      dbUtils.insert("user_password", "", "");
    else
      dbUtils.update("user_password", "", "");
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_registed", "false");
    HsConfiguration.getInstance().getRuntimeConfig().clearLoginState();
    HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("user_auto_login", "false");
    SiteOffer.getInstance().stop();
    FileUtils.getInstance().clear();
    HsConfiguration configuration = HsConfiguration.getInstance();
    configuration.getRuntimeConfig().clearPrefs();
    configuration.getRuntimeConfig().initConfig();
    configuration.getParamConfig().reset();
    configuration.getParamConfig().reload();
    this.activity.resetTextSize();
    // Version records 3 and 4 are written as "0" before the database is deleted.
    this.activity.saveOrUpdateRecord(dbUtils, "version", "", 3, "", "", "0");
    this.activity.saveOrUpdateRecord(dbUtils, "version", "", 4, "", "", "0");
    this.activity.clearAppData();
    // The database is deleted after the records above are written.
    this.activity.deleteDatabase(DBUtils.getInstance(this.activity).getDatabaseName());
    MyStockTool.resetMyStocks();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
    // The skin type is set to 1 and two stored values are emptied in the default shared
    // preferences.
    preferences.edit().putInt("SKIN_TYPE", 1).apply();
    preferences.edit().putString("is_fengxian_show", "").apply();
    preferences.edit().putString("asset_account", "").apply();
    HsConfiguration.getInstance().getParamConfig().saveDefaults(preferences.edit());
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_confirm_individual_privacy", "false");
    HybridCore.getInstance().writeConfig("APP_IS_FIRST_RUNNING", null);
    // The dialog must be built on the UI thread.
    this.activity.runOnUiThread(new UserSetActivityResetDataRestartPrompt(this));
  }
}
