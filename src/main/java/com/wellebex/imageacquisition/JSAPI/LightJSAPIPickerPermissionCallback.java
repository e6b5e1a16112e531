package com.wellebex.imageacquisition.JSAPI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.gmubase.utils.PermissionCallBack;

import org.json.JSONObject;

/**
 * Permission callback for the multi-image picker. If permission is granted, it posts the picker to
 * the main thread. If denied, it reports failure when a callback is registered.
 */
class LightJSAPIPickerPermissionCallback
  implements PermissionCallBack
{
  final LightJSAPI jsapi;
  final JSONObject param;

  LightJSAPIPickerPermissionCallback(LightJSAPI jsapi, JSONObject param)
  {
    this.jsapi = jsapi;
    this.param = param;
  }
  
  @Override
  public void onFailed(Bundle bundle)
  {
    if (LightJSAPI.mPluginCallback != null) {
      LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10005", "无权限访问:未获取读写权限！");
    }
  }
  
  @Override
  public void onSucessed(Bundle bundle)
  {
    // Posting keeps the picker's UI work on the main thread, whichever thread delivers this
    // result.
    new Handler(Looper.getMainLooper()).post(new LightJSAPIPermittedPickerRunnable(this));
  }
}
