package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Shows the activity's dialog whose id is held in the activity's resetDataDialogId field.
 */
class UserSetActivityResetDataClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityResetDataClickListener(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    this.activity.showDialog(this.activity.resetDataDialogId);
    return true;
  }
}
