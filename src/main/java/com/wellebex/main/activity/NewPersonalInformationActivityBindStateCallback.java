package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback for the bound-account query. It sets activity.isBind and signals
 * loadHandler: 2222 when the JSON array is null or empty, 1111 when it has entries.
 */
class NewPersonalInformationActivityBindStateCallback
  implements Callback
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityBindStateCallback(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call call, IOException e)
  {
    HsLog.error("shi----");
  }
  
  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    if (response.isSuccessful()) {
      try
      {
        // The body can be read only once. A parse failure is caught below, so no message is sent
        // and the flag keeps its old value.
        JSONArray array = JSONArray.parseArray(response.body().string());
        if ((array == null) || (array.size() <= 0))
        {
          this.activity.isBind = false;
          this.activity.loadHandler.sendEmptyMessage(2222);
        }
        else
        {
          this.activity.isBind = true;
          this.activity.loadHandler.sendEmptyMessage(1111);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } else {
      // On an HTTP error the body should be a JSON object with "error_info"; an empty or non-JSON
      // body is caught below and no toast is shown.
      try
      {
        Tool.showToast(JSONObject.parseObject(response.body().string()).getString("error_info"));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    response.close();
  }
}
