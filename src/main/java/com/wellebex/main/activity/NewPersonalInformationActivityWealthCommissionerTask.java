package com.wellebex.main.activity;

import com.alibaba.fastjson.JSONObject;

/**
 * UI-thread task that stores the result fields and shows user_name in the wealth service view.
 */
class NewPersonalInformationActivityWealthCommissionerTask
  implements Runnable
{
  final NewPersonalInformationActivityWealthCommissionerCallback parent;
  final JSONObject result;
  
  NewPersonalInformationActivityWealthCommissionerTask(NewPersonalInformationActivityWealthCommissionerCallback parent, JSONObject result)
  {
    this.parent = parent;
    this.result = result;
  }
  
  @Override
  public void run()
  {
    // user_id goes into clientName and user_name into lastPhone.
    this.parent.activity.clientName = this.result.getString("user_id");
    this.parent.activity.lastPhone = this.result.getString("user_name");
    this.parent.activity.wealthServiceView.setText(this.parent.activity.lastPhone);
  }
}
