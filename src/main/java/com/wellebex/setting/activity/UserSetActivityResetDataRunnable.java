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

  UserSetActivityResetDataRunnable(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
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
    DBUtils localDBUtils = DBUtils.getInstance(HsConfiguration.getInstance().getContext());
    // The password row is blanked whether or not it exists: it is inserted when missing and
    // updated otherwise.
    if (localDBUtils.query("user_password") == null)
      localDBUtils.insert("user_password", "", "");
    else
      localDBUtils.update("user_password", "", "");
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_registed", "false");
    HsConfiguration.getInstance().getRuntimeConfig().clearLoginState();
    HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("user_auto_login", "false");
    SiteOffer.getInstance().stop();
    FileUtils.getInstance().clear();
    HsConfiguration localHsConfiguration = HsConfiguration.getInstance();
    localHsConfiguration.getRuntimeConfig().clearPrefs();
    localHsConfiguration.getRuntimeConfig().initConfig();
    localHsConfiguration.getParamConfig().reset();
    localHsConfiguration.getParamConfig().reload();
    this.activity.resetTextSize();
    // Version records 3 and 4 are written as "0" before the database is deleted.
    this.activity.saveOrUpdateRecord(localDBUtils, "version", "", 3, "", "", "0");
    this.activity.saveOrUpdateRecord(localDBUtils, "version", "", 4, "", "", "0");
    this.activity.clearAppData();
    // The database is deleted after the records above are written.
    this.activity.deleteDatabase(DBUtils.getInstance(this.activity).getDatabaseName());
    MyStockTool.resetMyStocks();
    SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
    // The skin type is set to 1 and two stored values are emptied in the default shared
    // preferences.
    localSharedPreferences.edit().putInt("SKIN_TYPE", 1).apply();
    localSharedPreferences.edit().putString("is_fengxian_show", "").apply();
    localSharedPreferences.edit().putString("asset_account", "").apply();
    HsConfiguration.getInstance().getParamConfig().saveDefaults(localSharedPreferences.edit());
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_confirm_individual_privacy", "false");
    HybridCore.getInstance().writeConfig("APP_IS_FIRST_RUNNING", null);
    // The dialog must be built on the UI thread.
    this.activity.runOnUiThread(new UserSetActivityResetDataRestartPrompt(this));
  }
}
