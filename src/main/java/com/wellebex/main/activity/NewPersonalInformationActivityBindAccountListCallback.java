package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback that rebuilds the bound-account list and sets the default account.
 */
class NewPersonalInformationActivityBindAccountListCallback
  implements Callback
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityBindAccountListCallback(NewPersonalInformationActivity activity)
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
        // The old state is cleared before parsing, so a failed parse leaves both the list and the
        // current account null.
        MyUserInfoYA.bindAccountList = null;
        BindAccountconfig.currentAccount = null;
        JSONArray array = JSONArray.parseArray(response.body().string());
        if ((array != null) && (array.size() > 0))
        {
          List<BindAccountModel> list = new ArrayList<>();
          for (int i = 0; i < array.size(); i++)
          {
            JSONObject jsonObject = array.getJSONObject(i);
            BindAccountModel bindDataFromJson = this.activity.getBindDataFromJson(jsonObject);
            String account = bindDataFromJson.getAccount();
            list.add(bindDataFromJson);
            // An entry becomes current only when defaultFlag is "1" and its account is not blank.
            // If several entries qualify, the last one wins; if none qualify, currentAccount stays
            // null.
            if (("1".equals(bindDataFromJson.getDefaultFlag())) && (!Tool.isEmpty(account)) && (account.trim().length() > 0)) {
              BindAccountconfig.currentAccount = bindDataFromJson;
            }
          }
          MyUserInfoYA.bindAccountList = list;
          // The list is never empty here because the array was non-empty, so this check always
          // picks "解绑".
          if ((MyUserInfoYA.bindAccountList != null) && (MyUserInfoYA.bindAccountList.size() != 0)) {
            NewPersonalInformationActivity.showBindLabelOn(this.activity, "解绑");
          } else {
            NewPersonalInformationActivity.showBindLabelOn(this.activity, "绑定");
          }
        }
        else
        {
          NewPersonalInformationActivity.showBindLabelOn(this.activity, "绑定");
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } else {
      // A non-JSON or empty error body is caught here, so close() still runs.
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
