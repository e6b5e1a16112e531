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

  LightJSAPIPermittedPickerRunnable(LightJSAPIPickerPermissionCallback param6)
  {
    this.callback = param6;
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
      int i = 9;
      if ((this.callback.param.has("count")) && ((this.callback.param.get("count") instanceof Number)))
      {
        // optInt truncates fractions, so 3.7 becomes 3.
        int m = this.callback.param.optInt("count", 9);
        if ((m <= 9) && (m > 0)) {
          i = m;
        }
      }
      String[] arrayOfString1;
      if (this.callback.param.has("sizeType"))
      {
        // A sizeType that is not an array falls back to both sizes, and so does any element that
        // cannot be read.
        JSONArray localJSONArray1 = this.callback.param.optJSONArray("sizeType");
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
      if (this.callback.param.has("sourceType"))
      {
        JSONArray localJSONArray2 = this.callback.param.optJSONArray("sourceType");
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
      // A list holding neither known value, including an empty array, is replaced by the defaults.
      // Unknown entries next to a known one are kept.
      if ((!localArrayList2.contains("original")) && (!localArrayList2.contains("compressed")))
      {
        localArrayList2.clear();
        localArrayList2.add("original");
        localArrayList2.add("compressed");
      }
      // The same rule applies to sources: with neither camera nor album listed, both are offered.
      if ((!localArrayList1.contains("camera")) && (!localArrayList1.contains("album")))
      {
        localArrayList1.clear();
        localArrayList1.add("camera");
        localArrayList1.add("album");
      }
      ImageAcquisition localImageAcquisition = new ImageAcquisition(null);
      localImageAcquisition.setCropPhote(false);
      localImageAcquisition.setMaxCount(i);
      localImageAcquisition.setSizeTypeList(localArrayList2);
      localImageAcquisition.showPickPhotoMenu(HybridCore.getInstance().getPageManager().getCurrentActivity(), localArrayList1);
    }
    catch (Exception localException) {}
  }
}
