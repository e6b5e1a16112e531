package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the route "1-80-3"; returning false leaves the click unconsumed.
 */
class UserSetActivityKlineDateClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityKlineDateClickListener(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    ForwardUtils.forward(this.activity, "1-80-3");
    return false;
  }
}
