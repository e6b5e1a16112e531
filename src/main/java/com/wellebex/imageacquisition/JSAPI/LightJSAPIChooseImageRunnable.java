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

  LightJSAPIChooseImageRunnable(LightJSAPI jsapi, JSONObject param)
  {
    this.jsapi = jsapi;
    this.param = param;
  }
  
  @Override
  public void run()
  {
    // Builds the picker from optional keys. A missing key keeps the picker's default, and so does
    // a value that fails to parse as JSON.
    ImageAcquisition imageAcquisition = new ImageAcquisition(null);
    String value;
    // Cropping counts as on unless cropPhoto is given, so maxWidth is honoured when cropPhoto is
    // absent.
    boolean cropPhoto = true;
    if ((this.param != null) && (this.param.has("aspectXY"))) {
      try
      {
        value = this.param.getString("aspectXY");
        // aspectXY has the form "X:Y", so "4:3" gives setAspect(4, 3). A value with no colon, or a
        // colon as the first character, sets no aspect.
        int colonIndex = value.indexOf(":");
        if (colonIndex > 0) {
          imageAcquisition.setAspect(Integer.parseInt(value.substring(0, colonIndex)), Integer.parseInt(value.substring(colonIndex + 1)));
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      catch (NumberFormatException e)
      {
        e.printStackTrace();
      }
    }
    if ((this.param != null) && (this.param.has("save"))) {
      try
      {
        imageAcquisition.setSaveImage(this.param.getBoolean("save"));
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    if ((this.param != null) && (this.param.has("cropPhoto"))) {
      try
      {
        cropPhoto = this.param.getBoolean("cropPhoto");
        imageAcquisition.setCropPhote(cropPhoto);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    // the maximum side length only applies when cropping is enabled
    if ((cropPhoto) && (this.param != null) && (this.param.has("maxWidth"))) {
      try
      {
        imageAcquisition.setMaxSideLength(this.param.getInt("maxWidth"));
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    if ((this.param != null) && (this.param.has("maxCount"))) {
      try
      {
        int maxCount = this.param.getInt("maxCount");
        // A negative maxCount is ignored, but zero is passed through.
        if (maxCount >= 0) {
          imageAcquisition.setMaxCount(maxCount);
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    // optString returns "" for a missing key, so the menu receives null only when param itself is
    // null.
    value = this.param != null ? this.param.optString("imagePickType") : null;
    imageAcquisition.showPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), value);
  }
}
