package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the user agreement page in the route "1-90", passing a title and the page address captured
 * when the listener was built.
 */
class UserSetActivityUserAgreementClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;
  final String url;

  UserSetActivityUserAgreementClickListener(UserSetActivity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    Intent intent = new Intent();
    intent.putExtra("activity_title_key", "用户协议");
    intent.putExtra("key_url", this.url);
    ForwardUtils.forward(this.activity, "1-90", intent);
    // Returning false leaves the click to any further default handling.
    return false;
  }
}
