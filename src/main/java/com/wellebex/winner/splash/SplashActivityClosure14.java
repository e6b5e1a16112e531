package com.wellebex.winner.splash;

import android.content.DialogInterface;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.AlertTools;

/**
 * Shows a connection-failure alert whose only action closes the app.
 */
class SplashActivityClosure14 implements Runnable
{
  final SplashActivity activity;

  SplashActivityClosure14(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void run()
  {
    AlertTools.showWarningDialog(this.activity, "连接服务器失败,请重新启动APP", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface paramDialogInterface, int paramInt)
      {
        // Privacy confirmation is recorded as true before exiting, so it is kept for the next
        // launch.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("is_confirm_individual_privacy", "true");
        activity.finish();
        activity.exitApp();
        paramDialogInterface.dismiss();
      }
    });
  }
}
