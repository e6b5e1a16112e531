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

  LightJSAPIImageInfoCallback(LightJSAPI jsapi)
  {
    this.jsapi = jsapi;
  }
  
  @Override
  public void onFailed(String errorCode, String errorInfo)
  {
    if (LightJSAPI.mPluginCallback != null) {
      LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, errorCode, errorInfo);
    }
  }
  
  @Override
  public void onSuccess(JSONObject imageInfo)
  {
    if (LightJSAPI.mPluginCallback != null) {
      LightJSAPI.mPluginCallback.sendSuccessInfoJavascript(imageInfo);
    }
  }
}
