package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.quote.activity.FunckPriceSet;

/**
 * Opens the rise/fall reference price screen (FunckPriceSet) when the "zhangdieprice" row is clicked.
 */
class UserSetActivityRiseFallPriceClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityRiseFallPriceClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    this.activity.startActivity(new Intent(this.activity, FunckPriceSet.class));
    return true;
  }
}
