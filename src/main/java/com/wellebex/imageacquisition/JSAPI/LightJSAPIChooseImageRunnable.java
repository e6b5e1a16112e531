package com.wellebex.imageacquisition.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.dao.ImageAcquisition;

import org.json.JSONException;
import org.json.JSONObject;

class LightJSAPIChooseImageRunnable
  implements Runnable
{
  final LightJSAPI jsapi;
  final JSONObject param;

  LightJSAPIChooseImageRunnable(LightJSAPI paramLightJSAPI, JSONObject paramJSONObject)
  {
    this.jsapi = paramLightJSAPI;
    this.param = paramJSONObject;
  }
  
  @Override
  public void run()
  {
    // Builds the picker from optional keys. A missing key keeps the picker's default, and so does
    // a value that fails to parse as JSON.
    ImageAcquisition localImageAcquisition = new ImageAcquisition(null);
    String str;
    // Cropping counts as on unless cropPhoto is given, so maxWidth is honoured when cropPhoto is
    // absent.
    boolean bool = true;
    if ((this.param != null) && (this.param.has("aspectXY"))) {
      try
      {
        str = this.param.getString("aspectXY");
        // aspectXY has the form "X:Y", so "4:3" gives setAspect(4, 3). A value with no colon, or a
        // colon as the first character, sets no aspect.
        int i = str.indexOf(":");
        if (i > 0) {
          localImageAcquisition.setAspect(Integer.parseInt(str.substring(0, i)), Integer.parseInt(str.substring(i + 1)));
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
      catch (NumberFormatException localNumberFormatException)
      {
        localNumberFormatException.printStackTrace();
      }
    }
    if ((this.param != null) && (this.param.has("save"))) {
      try
      {
        localImageAcquisition.setSaveImage(this.param.getBoolean("save"));
      }
      catch (JSONException localJSONException1)
      {
        localJSONException1.printStackTrace();
      }
    }
    if ((this.param != null) && (this.param.has("cropPhoto"))) {
      try
      {
        bool = this.param.getBoolean("cropPhoto");
        localImageAcquisition.setCropPhote(bool);
      }
      catch (JSONException localJSONException2)
      {
        localJSONException2.printStackTrace();
      }
    }
    // the maximum side length only applies when cropping is enabled
    if ((bool) && (this.param != null) && (this.param.has("maxWidth"))) {
      try
      {
        localImageAcquisition.setMaxSideLength(this.param.getInt("maxWidth"));
      }
      catch (JSONException localJSONException3)
      {
        localJSONException3.printStackTrace();
      }
    }
    if ((this.param != null) && (this.param.has("maxCount"))) {
      try
      {
        int j = this.param.getInt("maxCount");
        // A negative maxCount is ignored, but zero is passed through.
        if (j >= 0) {
          localImageAcquisition.setMaxCount(j);
        }
      }
      catch (JSONException localJSONException4)
      {
        localJSONException4.printStackTrace();
      }
    }
    // optString returns "" for a missing key, so the menu receives null only when param itself is
    // null.
    str = this.param != null ? this.param.optString("imagePickType") : null;
    localImageAcquisition.showPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), str);
  }
}
