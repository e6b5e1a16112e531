package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the route "1-20-5"; returning false leaves the click unconsumed.
 */
class UserSetActivityCommonIndexClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityCommonIndexClickListener(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    ForwardUtils.forward(this.activity, "1-20-5");
    return false;
  }
}
