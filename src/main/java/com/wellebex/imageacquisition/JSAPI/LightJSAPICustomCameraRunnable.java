package com.wellebex.imageacquisition.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.dao.ImageAcquisition;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class LightJSAPICustomCameraRunnable
  implements Runnable
{
  final LightJSAPI jsapi;
  final JSONObject param;

  LightJSAPICustomCameraRunnable(LightJSAPI jsapi, JSONObject param)
  {
    this.jsapi = jsapi;
    this.param = param;
  }
  
  /**
   * Opens the camera with an overlay image. cameraBgImage is required and must be a string.
   */
  @Override
  public void run()
  {
    try
    {
      if (this.param == null)
      {
        if (LightJSAPI.mPluginCallback != null) {
          LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[count]");
        }
        return;
      }
      HashMap<String, Double> cameraParams = new HashMap<String, Double>();
      if (this.param.has("cameraBgImage"))
      {
        if (!(this.param.get("cameraBgImage") instanceof String))
        {
          LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:", "cameraBgImage必须为String");
          return;
        }
        String backgroundImage = this.param.getString("cameraBgImage");
        // The defaults are a ratio of 0.8 and an aspect of 1.0. Both ratios are read only when
        // both keys are present, and a non-numeric value keeps its default.
        Double swRatio = Double.valueOf(0.8D);
        double aspectRatio = 1.0D;
        if ((this.param.has("cameraSWRatio")) && (this.param.has("cameraAspectRatio")))
        {
          if ((this.param.get("cameraSWRatio") instanceof Number)) {
            swRatio = Double.valueOf(this.param.getDouble("cameraSWRatio"));
          }
          if ((this.param.get("cameraAspectRatio") instanceof Number)) {
            aspectRatio = this.param.getDouble("cameraAspectRatio");
          }
        }
        // The comparisons are negated so that NaN fails as well. The ratio must lie strictly
        // between 0 and 1, so 0.8 passes while 0 and 1 fail.
        if ((!(swRatio.doubleValue() > 0.0D)) || (!(swRatio.doubleValue() < 1.0D)))
        {
          if (LightJSAPI.mPluginCallback != null) {
            LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:", "cameraSWRatio要在(0,1)之内");
          }
          return;
        }
        cameraParams.put("swRation", swRatio);
        // A zero, negative or NaN aspect ratio is rejected.
        if (!(aspectRatio > 0.0D))
        {
          if (LightJSAPI.mPluginCallback != null) {
            LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:", "cameraAspectRatio必须大于0");
          }
          return;
        }
        cameraParams.put("aspectRatio", Double.valueOf(aspectRatio));
        ImageAcquisition imageAcquisition = new ImageAcquisition(null);
        // Only the compressed size and only the camera source are offered, with cropping turned
        // off.
        imageAcquisition.setCropPhote(false);
        imageAcquisition.setCameraParam(true, cameraParams, backgroundImage);
        ArrayList<String> sizeTypeList = new ArrayList<String>();
        sizeTypeList.add("compressed");
        imageAcquisition.setSizeTypeList(sizeTypeList);
        ArrayList<String> sourceTypeList = new ArrayList<String>();
        sourceTypeList.add("camera");
        imageAcquisition.showPickPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), sourceTypeList);
      }
      else if (LightJSAPI.mPluginCallback != null)
      {
        LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:", "cameraBgImage必须非空");
      }
    }
    catch (Exception e)
    {
      // Any exception, including a JSON read error, is reported with code 10004 and the
      // exception's message.
      if (LightJSAPI.mPluginCallback != null) {
        LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
      }
    }
  }
}
