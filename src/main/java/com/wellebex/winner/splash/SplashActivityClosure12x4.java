package com.wellebex.winner.splash;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;

/**
 * Forced upgrade: only the download is started; the app does not go on to the main screen.
 */
class SplashActivityClosure12x4 implements DialogInterface.OnClickListener
{
  final SplashActivityClosure12 handler;

  SplashActivityClosure12x4(SplashActivityClosure12 paramHandler)
  {
    this.handler = paramHandler;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    SplashActivity activity = this.handler.activity;
    // AppUpgradeService does the download; its address is read from the parameter config key
    // c_update_url when the button is clicked.
    Intent intent = new Intent(activity, AppUpgradeService.class);
    intent.putExtra("mDownloadUrl", HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url"));
    activity.startService(intent);
    // Unlike the decline path, nothing here resumes startup; the progress stays shown.
    activity.showProgress(true, "正在下载新版本...");
  }
}
