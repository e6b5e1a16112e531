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

  UserSetActivityCodeFileDownloadClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    HsConfiguration.getInstance().getCodeFileConfig().forceUpdate(new UserSetActivityCodeFileUpdateCallback(this));
    return true;
  }
}
