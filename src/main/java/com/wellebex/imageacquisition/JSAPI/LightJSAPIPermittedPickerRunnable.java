package com.wellebex.imageacquisition.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.dao.ImageAcquisition;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs on the main thread after permission is granted. It reads its options from the param of the
 * enclosing callback and opens the pick menu.
 */
class LightJSAPIPermittedPickerRunnable
  implements Runnable
{
  final LightJSAPIPickerPermissionCallback callback;

  LightJSAPIPermittedPickerRunnable(LightJSAPIPickerPermissionCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public void run()
  {
    try
    {
      if (this.callback.param == null)
      {
        if (LightJSAPI.mPluginCallback != null) {
          LightJSAPI.mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[count]");
        }
        return;
      }
      // count defaults to 9. It is taken only if it is a number from 1 to 9, so 12 or 0 leaves 9.
      int maxCount = 9;
      if ((this.callback.param.has("count")) && ((this.callback.param.get("count") instanceof Number)))
      {
        // optInt truncates fractions, so 3.7 becomes 3.
        int requestedCount = this.callback.param.optInt("count", 9);
        if ((requestedCount <= 9) && (requestedCount > 0)) {
          maxCount = requestedCount;
        }
      }
      String[] sizeTypes;
      if (this.callback.param.has("sizeType"))
      {
        // A sizeType that is not an array falls back to both sizes, and so does any element that
        // cannot be read.
        JSONArray sizeTypeArray = this.callback.param.optJSONArray("sizeType");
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
      if (this.callback.param.has("sourceType"))
      {
        JSONArray sourceTypeArray = this.callback.param.optJSONArray("sourceType");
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
      // A list holding neither known value, including an empty array, is replaced by the defaults.
      // Unknown entries next to a known one are kept.
      if ((!sizeTypeList.contains("original")) && (!sizeTypeList.contains("compressed")))
      {
        sizeTypeList.clear();
        sizeTypeList.add("original");
        sizeTypeList.add("compressed");
      }
      // The same rule applies to sources: with neither camera nor album listed, both are offered.
      if ((!sourceTypeList.contains("camera")) && (!sourceTypeList.contains("album")))
      {
        sourceTypeList.clear();
        sourceTypeList.add("camera");
        sourceTypeList.add("album");
      }
      ImageAcquisition imageAcquisition = new ImageAcquisition(null);
      imageAcquisition.setCropPhote(false);
      imageAcquisition.setMaxCount(maxCount);
      imageAcquisition.setSizeTypeList(sizeTypeList);
      imageAcquisition.showPickPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), sourceTypeList);
    }
    catch (Exception e) {}
  }
}
