package com.wellebex.winner.splash;

import com.wellebex.gmubase.manager.GmuManager;

/**
 * Application init runs whether or not the module init succeeded.
 */
class SplashActivityClosure4 implements GmuManager.InitFinishback
{
  final SplashActivity activity;

  SplashActivityClosure4(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  public void initResult(boolean paramBoolean)
  {
    this.activity.initApplications();
  }
}
