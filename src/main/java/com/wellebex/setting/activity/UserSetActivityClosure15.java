package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the route "1-80-5" when the preference is clicked.
 */
class UserSetActivityClosure15
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityClosure15(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    ForwardUtils.forward(this.activity, "1-80-5");
    return true;
  }
}
