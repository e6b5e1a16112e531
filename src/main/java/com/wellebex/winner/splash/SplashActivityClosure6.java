package com.wellebex.winner.splash;

import com.wellebex.business.inter.UnPushMsgListener;
import com.wellebex.common.config.HsConfiguration;

/**
 * Trade-scheme verification runs once on registration, or when the query reports false.
 */
class SplashActivityClosure6 implements UnPushMsgListener
{
  final SplashActivity activity;

  SplashActivityClosure6(SplashActivity paramSplashActivity)
  {
    this.activity = paramSplashActivity;
  }

  @Override
  public void onQueryResult(boolean paramBoolean)
  {
    if (!paramBoolean)
    {
      this.activity.verifyTradeScheme();
      // The key name is used exactly as it is spelled elsewhere.
      HsConfiguration.getInstance().getRuntimeConfig().setValue("danger_levle", "false");
    }
  }

  @Override
  public void onStatusChanged(boolean paramBoolean)
  {
  }

  @Override
  public void onRegistered()
  {
    this.activity.verifyTradeScheme();
    HsConfiguration.getInstance().getRuntimeConfig().setValue("danger_levle", "false");
    HsConfiguration.getInstance().getRuntimeConfig().setValue("is_registed", "true");
  }
}
