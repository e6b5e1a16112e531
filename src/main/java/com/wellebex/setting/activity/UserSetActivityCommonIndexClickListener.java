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

  UserSetActivityCommonIndexClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    ForwardUtils.forward(this.activity, "1-20-5");
    return false;
  }
}
