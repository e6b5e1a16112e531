package com.wellebex.winner.splash;

import android.app.AlertDialog;

/**
 * Shows an upgrade dialog that cannot be cancelled.
 */
class SplashActivityClosure16 implements Runnable
{
  final SplashActivity activity;
  final AlertDialog.Builder builder;

  SplashActivityClosure16(SplashActivity paramSplashActivity, AlertDialog.Builder paramBuilder)
  {
    this.activity = paramSplashActivity;
    this.builder = paramBuilder;
  }

  public void run()
  {
    AlertDialog localAlertDialog = this.builder.create();
    localAlertDialog.setCancelable(false);
    localAlertDialog.show();
    // Set only after show(), so later code can tell that module initialisation was held back by
    // this dialog.
    this.activity.pendingModuleInit = true;
  }
}
