package com.wellebex.setting.activity;

import android.preference.Preference;

/**
 * Shows the activity's dialog whose id is held in the activity's resetDataDialogId field.
 */
class UserSetActivityResetDataClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityResetDataClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    this.activity.showDialog(this.activity.resetDataDialogId);
    return true;
  }
}
