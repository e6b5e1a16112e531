package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;

/**
 * Listener for the trade style switch; it logs an analytics event, then stores the new checked
 * state as the "trade_style" runtime setting.
 */
class UserSetActivityTradeStyleChangeListener
  implements Preference.OnPreferenceChangeListener
{
  final UserSetActivity activity;

  UserSetActivityTradeStyleChangeListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceChange(Preference preference, Object newValue)
  {
    MobclickAgentUtils.trackEvent(this.activity, "userCenter_return_style");
    // The new value arrives as a Boolean, so the string stored is always exactly "true" or
    // "false".
    if (((Boolean)newValue).booleanValue())
      HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_style", "true");
    else
      HsConfiguration.getInstance().getRuntimeConfig().setConfig("trade_style", "false");
    // Returning true lets the preference keep the new checked state.
    return true;
  }
}
