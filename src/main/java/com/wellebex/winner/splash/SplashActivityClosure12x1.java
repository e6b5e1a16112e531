package com.wellebex.winner.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;

/**
 * Suggested upgrade accepted: the download starts in the upgrade service and startup goes on.
 */
class SplashActivityClosure12x1 implements DialogInterface.OnClickListener
{
  final SplashActivityClosure12 handler;

  SplashActivityClosure12x1(SplashActivityClosure12 paramHandler)
  {
    this.handler = paramHandler;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog is closed before the download and the startup go on.
    paramDialogInterface.dismiss();
    SplashActivity activity = this.handler.activity;
    Intent intent = new Intent(activity, AppUpgradeService.class);
    // The download address is the c_update_url parameter.
    intent.putExtra("mDownloadUrl", HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url"));
    activity.startService(intent);
    activity.config.markParamUpdated();
    // Startup does not wait for the download. It goes on to wait for the quote connection, as on
    // the path with no upgrade.
    activity.onQuoteReady();
  }
}
