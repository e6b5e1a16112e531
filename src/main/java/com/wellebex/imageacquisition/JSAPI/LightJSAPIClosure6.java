package com.wellebex.imageacquisition.JSAPI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Permission callback for the multi-image picker. If permission is granted, it posts the picker to
 * the main thread. If denied, it reports failure when a callback is registered.
 */
class LightJSAPIClosure6
  extends LightJSAPIClosure
{
  LightJSAPIClosure6(LightJSAPI paramLightJSAPI, JSONObject paramJSONObject)
  {
    super(paramLightJSAPI, paramJSONObject);
  }
  
  @Override
  public void onSucessed(Bundle paramBundle)
  {
    // Posting keeps the picker's UI work on the main thread, whichever thread delivers this
    // result.
    new Handler(Looper.getMainLooper()).post(new LightJSAPIClosure7(this.jsapi, this.param));
  }
}
