package com.wellebex.imageacquisition.JSAPI;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONException;
import org.json.JSONObject;

class LightJSAPIImagePreviewRunnable
  implements Runnable
{
  final LightJSAPI jsapi;
  final JSONObject param;

  LightJSAPIImagePreviewRunnable(LightJSAPI jsapi, JSONObject param)
  {
    this.jsapi = jsapi;
    this.param = param;
  }
  
  @Override
  public void run()
  {
    // images must be present, and its string form must start with "[" and end with "]".
    if ((this.param == null) || (!this.param.has("images")) || (!this.param.optString("images").startsWith("[")) || (!this.param.optString("images").endsWith("]")))
    {
      if (LightJSAPI.mPluginCallback != null) {
        LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[images]");
      }
      return;
    }
    // Without a registered callback, the preview is never opened and no result is sent.
    if (LightJSAPI.mPluginCallback == null) {
      return;
    }
    try
    {
      // An empty array serialises to "[]" and is rejected.
      if ("[]".equals(this.param.getJSONArray("images").toString()))
      {
        LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确：[images不能为空]");
        return;
      }
      if (this.param.has("selectedIndex"))
      {
        // optString lets selectedIndex arrive either as a number or as a numeric string.
        if (("".equals(this.param.optString("selectedIndex"))) || (!this.jsapi.isNumeric(this.param.optString("selectedIndex"))))
        {
          LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[selectedIndex须为字符串或整数类型的数字,且要从0开始]");
          return;
        }
        // The index must be from 0 to length - 1. For example, 3 images allow 0, 1 or 2.
        if ((Integer.parseInt(this.param.optString("selectedIndex")) <= this.param.getJSONArray("images").length() - 1) && (Integer.parseInt(this.param.optString("selectedIndex")) >= 0))
        {
          JSONObject gmuParams = new JSONObject();
          // The whole request object is handed to the preview page under "imageparams".
          gmuParams.put("imageparams", this.param);
          GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), "gmu://gallery_priview", gmuParams, null);
          return;
        }
        LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[selectedIndex要在范围内]");
        return;
      }
      JSONObject gmuParams = new JSONObject();
      gmuParams.put("imageparams", this.param);
      GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), "gmu://gallery_priview", gmuParams, null);
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
