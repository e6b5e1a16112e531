package com.wellebex.winner.splash;

import android.app.AlertDialog;

/**
 * Shows the forced-upgrade dialog, which holds module initialisation back.
 */
class SplashActivityClosure12x5 implements Runnable
{
  final SplashActivityClosure12 handler;
  final AlertDialog.Builder builder;

  SplashActivityClosure12x5(SplashActivityClosure12 paramHandler, AlertDialog.Builder paramBuilder)
  {
    this.handler = paramHandler;
    this.builder = paramBuilder;
  }

  public void run()
  {
    // SplashActivityClosure16 is run directly on the current thread, not posted, and receives the
    // activity and this builder.
    new SplashActivityClosure16(this.handler.activity, this.builder).run();
  }
}
