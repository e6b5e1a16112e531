package com.wellebex.winner.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.common.utils.ForwardUtils;

/**
 * Network dialog: -1 is BUTTON_POSITIVE and opens wireless settings, -2 is BUTTON_NEGATIVE and
 * exits; other values only dismiss.
 */
class SplashActivityClosure15 implements DialogInterface.OnClickListener
{
  final SplashActivity activity;

  SplashActivityClosure15(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    if (paramInt == -1)
    {
      // Shuts down before leaving for settings, so returning to the app starts over.
      this.activity.shutdown();
      Intent localIntent = new Intent("android.settings.WIRELESS_SETTINGS");
      ForwardUtils.startActivityIntent(this.activity, localIntent);
      return;
    }
    if (paramInt == -2)
    {
      this.activity.finish();
      this.activity.exitApp();
      return;
    }
  }
}
