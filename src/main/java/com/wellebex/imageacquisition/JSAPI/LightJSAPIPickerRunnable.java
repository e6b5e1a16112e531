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

  LightJSAPIPickerRunnable(LightJSAPI paramLightJSAPI, JSONObject paramJSONObject)
  {
    this.jsapi = paramLightJSAPI;
    this.param = paramJSONObject;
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
      int i = 9;
      if ((this.param.has("count")) && ((this.param.get("count") instanceof Number)))
      {
        // optInt truncates a fractional count, so 2.5 selects at most 2 images.
        int m = this.param.optInt("count", 9);
        if ((m <= 9) && (m > 0)) {
          i = m;
        }
      }
      String[] arrayOfString1;
      if (this.param.has("sizeType"))
      {
        // If sizeType is not a JSON array, or any element fails to read, both sizes are offered.
        JSONArray localJSONArray1 = this.param.optJSONArray("sizeType");
        if (localJSONArray1 != null)
        {
          arrayOfString1 = new String[localJSONArray1.length()];
          try
          {
            for (int i1 = 0; i1 < localJSONArray1.length(); i1++) {
              arrayOfString1[i1] = localJSONArray1.getString(i1);
            }
          }
          catch (JSONException localJSONException1)
          {
            localJSONException1.printStackTrace();
            arrayOfString1 = new String[] { "original", "compressed" };
          }
        }
        else
        {
          arrayOfString1 = new String[] { "original", "compressed" };
        }
      }
      else
      {
        arrayOfString1 = new String[] { "original", "compressed" };
      }
      String[] arrayOfString2;
      if (this.param.has("sourceType"))
      {
        // sourceType follows the same fallback, defaulting to both camera and album.
        JSONArray localJSONArray2 = this.param.optJSONArray("sourceType");
        if (localJSONArray2 != null)
        {
          arrayOfString2 = new String[localJSONArray2.length()];
          try
          {
            for (int i2 = 0; i2 < localJSONArray2.length(); i2++) {
              arrayOfString2[i2] = localJSONArray2.getString(i2);
            }
          }
          catch (JSONException localJSONException2)
          {
            localJSONException2.printStackTrace();
            arrayOfString2 = new String[] { "camera", "album" };
          }
        }
        else
        {
          arrayOfString2 = new String[] { "camera", "album" };
        }
      }
      else
      {
        arrayOfString2 = new String[] { "camera", "album" };
      }
      ArrayList<String> localArrayList1 = new ArrayList<String>(Arrays.asList(arrayOfString2));
      ArrayList<String> localArrayList2 = new ArrayList<String>(Arrays.asList(arrayOfString1));
      // Only a list holding neither known value is reset. For example, ["foo"] becomes both sizes,
      // while ["foo","original"] stays as given.
      if ((!localArrayList2.contains("original")) && (!localArrayList2.contains("compressed")))
      {
        localArrayList2.clear();
        localArrayList2.add("original");
        localArrayList2.add("compressed");
      }
      // Likewise, an empty or wholly unknown sourceType list offers both camera and album.
      if ((!localArrayList1.contains("camera")) && (!localArrayList1.contains("album")))
      {
        localArrayList1.clear();
        localArrayList1.add("camera");
        localArrayList1.add("album");
      }
      ImageAcquisition localImageAcquisition = new ImageAcquisition(null);
      localImageAcquisition.setCropPhote(false);
      // Cropping is off for multi-selection, and the maximum count comes from the clamped value
      // above.
      localImageAcquisition.setMaxCount(i);
      localImageAcquisition.setSizeTypeList(localArrayList2);
      localImageAcquisition.showPickPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), localArrayList1);
    }
    catch (Exception localException) {}
  }
}
