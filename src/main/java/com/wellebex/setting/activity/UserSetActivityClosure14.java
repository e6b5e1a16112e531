package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.config.HsConfiguration;

/**
 * Forces a reload of the code table and reports the outcome through a callback.
 */
class UserSetActivityClosure14
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityClosure14(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    HsConfiguration.getInstance().getCodeFileConfig().forceUpdate(new UserSetActivityClosure14Callback(this));
    return true;
  }
}
