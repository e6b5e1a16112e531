package com.wellebex.winner.JSAPI;

import android.app.Activity;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;

import org.json.JSONObject;

/**
 * Same pattern as the event runnables, but forwards the top activity to a fixed page code instead
 * of handling control data.
 */
class LightJSAPI$3 implements Runnable
{
  final LightJSAPI jsapi;

  LightJSAPI$3(LightJSAPI paramLightJSAPI)
  {
    this.jsapi = paramLightJSAPI;
  }

  @Override
  public void run()
  {
    Activity topActivity = HsActivityManager.getInstance().getTopActivity();
    ForwardUtils.forward(topActivity, "1-21-1");
    LightJSAPI.sendSuccess(new JSONObject());
  }
}
