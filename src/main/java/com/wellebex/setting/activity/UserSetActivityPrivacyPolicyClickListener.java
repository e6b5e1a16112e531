package com.wellebex.setting.activity;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Opens the privacy policy page in the route "1-90", passing a title and the page address captured
 * when the listener was built.
 */
class UserSetActivityPrivacyPolicyClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;
  final String url;

  UserSetActivityPrivacyPolicyClickListener(UserSetActivity paramUserSetActivity, String paramString)
  {
    this.activity = paramUserSetActivity;
    this.url = paramString;
  }

  public boolean onPreferenceClick(Preference paramPreference)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("activity_title_key", "隐私政策");
    localIntent.putExtra("key_url", this.url);
    ForwardUtils.forward(this.activity, "1-90", localIntent);
    // Returning false leaves the click to any further default handling.
    return false;
  }
}
