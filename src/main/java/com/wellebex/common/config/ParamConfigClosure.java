package com.wellebex.common.config;

import android.preference.PreferenceManager;

import com.wellebex.common.model.ConfigItem;

/**
 * Config item that mirrors every value and default it receives into the default shared preferences
 * as the boolean "is_launching_alert_permissions", true only for the exact string "true".
 */
class ParamConfigClosure extends ConfigItem
{
  final ParamConfig paramConfig;

  ParamConfigClosure(ParamConfig config, String key, String defaultValue, int type, int flag)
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
