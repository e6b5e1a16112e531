package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the route "1-20-6" when the preference is clicked.
 */
class UserSetActivityClosure7
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityClosure7(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    ForwardUtils.forward(this.activity, "1-20-6");
    return true;
  }
}
