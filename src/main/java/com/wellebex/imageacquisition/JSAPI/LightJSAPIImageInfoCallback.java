package com.wellebex.imageacquisition.JSAPI;

import com.wellebex.imageacquisition.mutilimagechoose.Utils.ImageUtils;

import org.json.JSONObject;

/**
 * Relays image-info results to the page. On success it sends the JSON object, and on failure it
 * forwards the given code and message. Nothing is sent without a registered callback.
 */
class LightJSAPIImageInfoCallback
  implements ImageUtils.ImageInfoCallback
{
  final LightJSAPI jsapi;

  LightJSAPIImageInfoCallback(LightJSAPI paramLightJSAPI)
  {
    this.jsapi = paramLightJSAPI;
  }
  
  @Override
  public void onFailed(String paramString1, String paramString2)
  {
    if (LightJSAPI.mPluginCallback != null) {
      LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, paramString1, paramString2);
    }
  }
  
  @Override
  public void onSuccess(JSONObject paramJSONObject)
  {
    if (LightJSAPI.mPluginCallback != null) {
      LightJSAPI.mPluginCallback.sendSuccessInfoJavascript(paramJSONObject);
    }
  }
}
