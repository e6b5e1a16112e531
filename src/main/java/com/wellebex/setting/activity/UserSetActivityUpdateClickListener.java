package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Starts the activity's check for app updates.
 */
class UserSetActivityUpdateClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityUpdateClickListener(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    this.activity.checkUpdateInfo();
    return true;
  }
}
