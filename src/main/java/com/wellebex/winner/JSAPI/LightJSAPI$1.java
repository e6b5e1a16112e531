package com.wellebex.winner.JSAPI;

import android.app.Activity;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.manager.HsActivityManager;

import org.json.JSONObject;

/**
 * Looks up the top activity when run, not when posted, so it acts on whatever screen is in front
 * at that moment. The reply is always an empty JSON object.
 */
class LightJSAPI$1 implements Runnable
{
  final LightJSAPI jsapi;
  final CenterControlData data;

  LightJSAPI$1(LightJSAPI paramLightJSAPI, CenterControlData paramCenterControlData)
  {
    this.jsapi = paramLightJSAPI;
    this.data = paramCenterControlData;
  }

  @Override
  public void run()
  {
    Activity topActivity = HsActivityManager.getInstance().getTopActivity();
    CenterControlUtils.handleEvent(this.data, topActivity);
    LightJSAPI.sendSuccess(new JSONObject());
  }
}
