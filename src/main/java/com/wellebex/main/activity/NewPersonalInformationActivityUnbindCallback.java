package com.wellebex.main.activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;
import com.wellebex.main.model.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for the unbind request.
 */
class NewPersonalInformationActivityUnbindCallback
  implements Callback
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityUnbindCallback(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(Call call, IOException e)
  {
    // The toast here reports that the unbind request failed.
    Tool.showToast("解绑失败");
  }
  
  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    if (response.isSuccessful())
    {
      // Clears the binding state: the stored ids, the risk data, the current account, the shared
      // account list and the user-info config.
      HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id", null);
      HsConfiguration.getInstance().getRuntimeConfig().setValue("asset_prop", null);
      HsConfiguration.getInstance().getRuntimeConfig().setValue("prof_flag", "");
      HsConfiguration.getInstance().getRuntimeConfig().setValue("corp_risk_level", "");
      HsConfiguration.getInstance().getRuntimeConfig().setValue("selected_assistant", "");
      BindAccountconfig.currentAccount = null;
      // bindListAccount may be null after NewPersonalInformationActivityBindAccountListCallback sets it to null, and clear() would then throw.
      MyUserInfoYA.bindAccountList.clear();
      HsConfiguration.getInstance().setUserNickname("");
      // These two posts run in order on the UI thread, while queryBindAccountList is called on this
      // background thread.
      this.activity.runOnUiThread(new NewPersonalInformationActivityUnboundViewsTask(this));
      this.activity.runOnUiThread(new NewPersonalInformationActivityUnbindRefreshTask(this));
      this.activity.queryBindAccountList();
    }
    else
    {
      // On an error the body is parsed as UserInfoBean.Error. If the body is empty or not JSON,
      // fromJson may return null or throw.
      UserInfoBean.Error error = null;
      try
      {
        error = new Gson().fromJson(response.body().string(), UserInfoBean.Error.class);
      }
      catch (JsonParseException ex)
      {
        error = null;
      }
      if (error == null || Tool.isEmpty(error.errorInfo))
      {
        this.activity.runOnUiThread(new NewPersonalInformationActivityUnbindFailureTask(this));
      }
      else
      {
        // A non-empty errorInfo still clears client_id and asset_prop before the toast is shown.
        HsConfiguration.getInstance().getRuntimeConfig().setValue("client_id", null);
        HsConfiguration.getInstance().getRuntimeConfig().setValue("asset_prop", null);
        Tool.showToast(error.errorInfo);
      }
    }
    response.close();
  }
}
