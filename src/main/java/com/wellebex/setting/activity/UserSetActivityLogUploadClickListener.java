package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the user log upload page when the preference is clicked.
 */
class UserSetActivityLogUploadClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityLogUploadClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    this.activity.startActivity(new Intent(this.activity, UserLogUploadingActivity.class));
    return true;
  }
}
