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

  UserSetActivityChartQuoteClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    ForwardUtils.forward(this.activity, "1-20-7");
    return true;
  }
}
