package com.wellebex.winner.splash;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.permission.IPermissionsCallback;

/**
 * Startup continues either way; a denial only records its time for later use.
 */
class SplashActivityClosure2 implements IPermissionsCallback
{
  final SplashActivity activity;

  SplashActivityClosure2(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void granted()
  {
    this.activity.initHybridFramework();
  }

  public void denied(String[] paramArrayOfString)
  {
    // Stored as a millisecond timestamp string.
    HsConfiguration.getInstance().getRuntimeConfig().setValue("splash_last_permissions_refuse_time", "" + System.currentTimeMillis());
    this.activity.initHybridFramework();
  }
}
