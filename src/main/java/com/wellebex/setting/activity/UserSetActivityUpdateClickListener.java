package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Starts the activity's check for app updates.
 */
class UserSetActivityUpdateClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityUpdateClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    this.activity.checkUpdateInfo();
    return true;
  }
}
