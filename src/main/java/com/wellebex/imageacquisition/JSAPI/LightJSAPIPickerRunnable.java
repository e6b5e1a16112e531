package com.wellebex.imageacquisition.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.dao.ImageAcquisition;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the multi-image picker from param and shows it in the current activity. It applies the
 * same option rules as the picker run after the permission callback.
 */
class LightJSAPIPickerRunnable
  implements Runnable
{
  final LightJSAPI jsapi;
  final JSONObject param;

  LightJSAPIPickerRunnable(LightJSAPI jsapi, JSONObject param)
  {
    this.jsapi = jsapi;
    this.param = param;
  }
  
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
      // The maximum count defaults to 9. A count outside 1 to 9, or one that is not a number,
      // keeps 9.
      int maxCount = 9;
      if ((this.param.has("count")) && ((this.param.get("count") instanceof Number)))
      {
        // optInt truncates a fractional count, so 2.5 selects at most 2 images.
        int requestedCount = this.param.optInt("count", 9);
        if ((requestedCount <= 9) && (requestedCount > 0)) {
          maxCount = requestedCount;
        }
      }
      String[] sizeTypes;
      if (this.param.has("sizeType"))
      {
        // If sizeType is not a JSON array, or any element fails to read, both sizes are offered.
        JSONArray sizeTypeArray = this.param.optJSONArray("sizeType");
        if (sizeTypeArray != null)
        {
          sizeTypes = new String[sizeTypeArray.length()];
          try
          {
            for (int index = 0; index < sizeTypeArray.length(); index++) {
              sizeTypes[index] = sizeTypeArray.getString(index);
            }
          }
          catch (JSONException e)
          {
            e.printStackTrace();
            sizeTypes = new String[] { "original", "compressed" };
          }
        }
        else
        {
          sizeTypes = new String[] { "original", "compressed" };
        }
      }
      else
      {
        sizeTypes = new String[] { "original", "compressed" };
      }
      String[] sourceTypes;
      if (this.param.has("sourceType"))
      {
        // sourceType follows the same fallback, defaulting to both camera and album.
        JSONArray sourceTypeArray = this.param.optJSONArray("sourceType");
        if (sourceTypeArray != null)
        {
          sourceTypes = new String[sourceTypeArray.length()];
          try
          {
            for (int index = 0; index < sourceTypeArray.length(); index++) {
              sourceTypes[index] = sourceTypeArray.getString(index);
            }
          }
          catch (JSONException e)
          {
            e.printStackTrace();
            sourceTypes = new String[] { "camera", "album" };
          }
        }
        else
        {
          sourceTypes = new String[] { "camera", "album" };
        }
      }
      else
      {
        sourceTypes = new String[] { "camera", "album" };
      }
      ArrayList<String> sourceTypeList = new ArrayList<String>(Arrays.asList(sourceTypes));
      ArrayList<String> sizeTypeList = new ArrayList<String>(Arrays.asList(sizeTypes));
      // Only a list holding neither known value is reset. For example, ["foo"] becomes both sizes,
      // while ["foo","original"] stays as given.
      if ((!sizeTypeList.contains("original")) && (!sizeTypeList.contains("compressed")))
      {
        sizeTypeList.clear();
        sizeTypeList.add("original");
        sizeTypeList.add("compressed");
      }
      // Likewise, an empty or wholly unknown sourceType list offers both camera and album.
      if ((!sourceTypeList.contains("camera")) && (!sourceTypeList.contains("album")))
      {
        sourceTypeList.clear();
        sourceTypeList.add("camera");
        sourceTypeList.add("album");
      }
      ImageAcquisition imageAcquisition = new ImageAcquisition(null);
      imageAcquisition.setCropPhote(false);
      // Cropping is off for multi-selection, and the maximum count comes from the clamped value
      // above.
      imageAcquisition.setMaxCount(maxCount);
      imageAcquisition.setSizeTypeList(sizeTypeList);
      imageAcquisition.showPickPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), sourceTypeList);
    }
    catch (Exception e) {}
  }
}
