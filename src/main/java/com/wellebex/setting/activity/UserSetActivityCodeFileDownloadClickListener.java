package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.config.HsConfiguration;

/**
 * Forces a reload of the code table and reports the outcome through a callback.
 */
class UserSetActivityCodeFileDownloadClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityCodeFileDownloadClickListener(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    HsConfiguration.getInstance().getCodeFileConfig().forceUpdate(new UserSetActivityCodeFileUpdateCallback(this));
    return true;
  }
}
