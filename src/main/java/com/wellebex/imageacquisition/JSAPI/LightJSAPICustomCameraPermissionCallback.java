package com.wellebex.imageacquisition.JSAPI;

import android.os.Bundle;

import com.wellebex.gmubase.utils.PermissionCallBack;

import org.json.JSONObject;

/**
 * Permission callback that launches the custom camera with the request params once permission is
 * granted. A denial sends nothing back to the page.
 */
class LightJSAPICustomCameraPermissionCallback
  implements PermissionCallBack
{
  final LightJSAPI jsapi;
  final JSONObject param;

  LightJSAPICustomCameraPermissionCallback(LightJSAPI jsapi, JSONObject param)
  {
    this.jsapi = jsapi;
    this.param = param;
  }
  
  @Override
  public void onFailed(Bundle bundle) {}
  
  @Override
  public void onSucessed(Bundle bundle)
  {
    this.jsapi.requestCustomCamera(this.param);
  }
}
