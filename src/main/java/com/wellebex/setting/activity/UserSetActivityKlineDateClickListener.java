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

  UserSetActivityKlineDateClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    ForwardUtils.forward(this.activity, "1-80-3");
    return false;
  }
}
