package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the route "1-80-6" with "isdrawprice" set to false.
 */
class UserSetActivityReverseTradePriceClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityReverseTradePriceClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    Intent intent = new Intent();
    intent.putExtra("isdrawprice", false);
    ForwardUtils.forward(this.activity, "1-80-6", intent);
    return true;
  }
}
