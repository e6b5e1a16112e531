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

  LightJSAPICustomCameraRunnable(LightJSAPI paramLightJSAPI, JSONObject paramJSONObject)
  {
    this.jsapi = paramLightJSAPI;
    this.param = paramJSONObject;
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
      HashMap<String, Double> localHashMap = new HashMap<String, Double>();
      if (this.param.has("cameraBgImage"))
      {
        if (!(this.param.get("cameraBgImage") instanceof String))
        {
          LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:", "cameraBgImage必须为String");
          return;
        }
        String str = this.param.getString("cameraBgImage");
        // The defaults are a ratio of 0.8 and an aspect of 1.0. Both ratios are read only when
        // both keys are present, and a non-numeric value keeps its default.
        Double localObject = Double.valueOf(0.8D);
        double d = 1.0D;
        if ((this.param.has("cameraSWRatio")) && (this.param.has("cameraAspectRatio")))
        {
          if ((this.param.get("cameraSWRatio") instanceof Number)) {
            localObject = Double.valueOf(this.param.getDouble("cameraSWRatio"));
          }
          if ((this.param.get("cameraAspectRatio") instanceof Number)) {
            d = this.param.getDouble("cameraAspectRatio");
          }
        }
        // The comparisons are negated so that NaN fails as well. The ratio must lie strictly
        // between 0 and 1, so 0.8 passes while 0 and 1 fail.
        if ((!(localObject.doubleValue() > 0.0D)) || (!(localObject.doubleValue() < 1.0D)))
        {
          if (LightJSAPI.mPluginCallback != null) {
            LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:", "cameraSWRatio要在(0,1)之内");
          }
          return;
        }
        localHashMap.put("swRation", localObject);
        // A zero, negative or NaN aspect ratio is rejected.
        if (!(d > 0.0D))
        {
          if (LightJSAPI.mPluginCallback != null) {
            LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:", "cameraAspectRatio必须大于0");
          }
          return;
        }
        localHashMap.put("aspectRatio", Double.valueOf(d));
        ImageAcquisition localImageAcquisition = new ImageAcquisition(null);
        // Only the compressed size and only the camera source are offered, with cropping turned
        // off.
        localImageAcquisition.setCropPhote(false);
        localImageAcquisition.setCameraParam(true, localHashMap, str);
        ArrayList<String> localArrayList1 = new ArrayList<String>();
        localArrayList1.add("compressed");
        localImageAcquisition.setSizeTypeList(localArrayList1);
        ArrayList<String> localArrayList = new ArrayList<String>();
        localArrayList.add("camera");
        localImageAcquisition.showPickPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), localArrayList);
      }
      else if (LightJSAPI.mPluginCallback != null)
      {
        LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:", "cameraBgImage必须非空");
      }
    }
    catch (Exception localException)
    {
      // Any exception, including a JSON read error, is reported with code 10004 and the
      // exception's message.
      if (LightJSAPI.mPluginCallback != null) {
        LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + localException.getMessage());
      }
    }
  }
}
