package com.wellebex.main.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback that loads the chosen advisor. Failures and parse errors are dropped without a message.
 */
class NewPersonalInformationActivityWealthCommissionerCallback
  implements Callback
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityWealthCommissionerCallback(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call call, IOException e) {}
  
  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    if (response.isSuccessful())
    {
      String body = response.body().string();
      try
      {
        JSONObject object = JSON.parseObject(body);
        if (object != null)
        {
          // When isChoose is "false" the method returns early and skips response.close().
          if ("false".equals(object.getString("isChoose"))) {
            return;
          }
          // It is posted to loadHandler so the views are updated on that handler's thread.
          this.activity.loadHandler.post(new NewPersonalInformationActivityWealthCommissionerTask(this, object));
        }
      }
      catch (Exception e) {}
    }
    response.close();
  }
}
