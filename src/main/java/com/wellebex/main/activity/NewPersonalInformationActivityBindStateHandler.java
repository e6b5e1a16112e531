package com.wellebex.main.activity;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * Handler for activity results. Any INetworkEvent payload sets the risk label to "C" plus
 * corp_risk_level; what 1111 and 2222 then pick the "解绑" or "绑定" label.
 */
class NewPersonalInformationActivityBindStateHandler
  extends Handler
{
  final NewPersonalInformationActivity activity;
  
  NewPersonalInformationActivityBindStateHandler(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    // This check runs before the switch, so an event message updates the label whatever its what
    // code is.
    if ((message.obj != null) && ((message.obj instanceof INetworkEvent))) {
      this.activity.riskView.setText("C" + new TablePacket(((INetworkEvent)message.obj).getMessageBody()).getString("corp_risk_level"));
    }
    switch (message.what)
    {
    default: 
      return;
    case 1111: 
      NewPersonalInformationActivity.showBindLabelOn(this.activity, "解绑");
      return;
    case 2222: 
      NewPersonalInformationActivity.showBindLabelOn(this.activity, "绑定");
    }
  }
}
