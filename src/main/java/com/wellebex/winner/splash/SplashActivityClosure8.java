package com.wellebex.winner.splash;

import android.content.DialogInterface;

/**
 * Cancel exits the app, confirm restarts the countdown; the shown-flag is cleared for any button.
 */
class SplashActivityClosure8 implements DialogInterface.OnClickListener
{
  final SplashActivity activity;

  SplashActivityClosure8(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    if (paramInt == -2)
    {
      this.activity.finish();
      this.activity.exitApp();
    }
    else if (paramInt == -1)
    {
      this.activity.startCountDown();
    }
    this.activity.connectDialogShown = false;
  }
}
