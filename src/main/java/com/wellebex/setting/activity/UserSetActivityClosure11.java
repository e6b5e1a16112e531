package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Shows the activity's dialog whose id is held in the activity's resetDataDialogId field.
 */
class UserSetActivityClosure11
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityClosure11(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    this.activity.showDialog(this.activity.resetDataDialogId);
    return true;
  }
}
