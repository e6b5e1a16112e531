package com.wellebex.winner.splash;

import android.content.DialogInterface;

/**
 * Suggested upgrade declined: startup goes on with the current version.
 */
class SplashActivityClosure12x2 implements DialogInterface.OnClickListener
{
  final SplashActivityClosure12 handler;

  SplashActivityClosure12x2(SplashActivityClosure12 paramHandler)
  {
    this.handler = paramHandler;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // The parameter update is marked as handled first; only then does startup go on through
    // onQuoteReady.
    this.handler.activity.config.markParamUpdated();
    this.handler.activity.onQuoteReady();
  }
}
