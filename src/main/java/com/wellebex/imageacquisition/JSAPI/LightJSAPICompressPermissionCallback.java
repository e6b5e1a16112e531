package com.wellebex.imageacquisition.JSAPI;

import android.os.Bundle;

import com.wellebex.gmubase.utils.PermissionCallBack;

/**
 * Holds the compression arguments until permission is granted, then calls compressLocal with the
 * same path, resolution and quality. A denial reports failure when a callback is registered.
 */
class LightJSAPICompressPermissionCallback
  implements PermissionCallBack
{
  final LightJSAPI jsapi;
  final String filePath;
  final double resolution;
  final int quality;

  LightJSAPICompressPermissionCallback(LightJSAPI jsapi, String filePath, double resolution, int quality)
  {
    this.jsapi = jsapi;
    this.filePath = filePath;
    this.resolution = resolution;
    this.quality = quality;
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
    this.jsapi.compressLocal(this.filePath, this.resolution, this.quality);
  }
}
