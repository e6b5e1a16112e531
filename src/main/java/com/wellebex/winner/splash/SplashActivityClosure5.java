package com.wellebex.winner.splash;

import android.view.View;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.main.ad.AdvertiseManager;

/**
 * Opens the main screen carrying an advertisement action that needs no login.
 */
class SplashActivityClosure5 implements View.OnClickListener
{
  final SplashActivity activity;
  final String evt;
  final String text;

  SplashActivityClosure5(SplashActivity paramSplashActivity, String paramString1, String paramString2)
  {
    this.activity = paramSplashActivity;
    this.evt = paramString1;
    this.text = paramString2;
  }

  public void onClick(View paramView)
  {
    // Skip is disabled first so the countdown cannot forward to the main screen a second time.
    this.activity.disableSkip();
    CenterControlData localCenterControlData = new CenterControlData();
    localCenterControlData.setEvt(this.evt);
    localCenterControlData.setNeedLogin("0");
    localCenterControlData.setText(this.text);
    AdvertiseManager.getInstance().setControlData(localCenterControlData);
    this.activity.forwardToMain();
  }
}
