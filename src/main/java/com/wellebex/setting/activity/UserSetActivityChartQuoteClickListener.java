package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the route "1-20-7" when the preference is clicked.
 */
class UserSetActivityChartQuoteClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityChartQuoteClickListener(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    ForwardUtils.forward(this.activity, "1-20-7");
    return true;
  }
}
