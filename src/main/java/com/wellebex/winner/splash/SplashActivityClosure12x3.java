package com.wellebex.winner.splash;

import android.app.AlertDialog;

/**
 * Shows the suggested-upgrade dialog unless the splash is already closing.
 */
class SplashActivityClosure12x3 implements Runnable
{
  final SplashActivityClosure12 handler;
  final AlertDialog.Builder builder;

  SplashActivityClosure12x3(SplashActivityClosure12 paramHandler, AlertDialog.Builder paramBuilder)
  {
    this.handler = paramHandler;
    this.builder = paramBuilder;
  }

  public void run()
  {
    // A dialog shown on a finishing activity can fail for want of a window, so showing it is
    // skipped.
    if (this.handler.activity.isFinishing())
      return;
    this.builder.create().show();
  }
}
