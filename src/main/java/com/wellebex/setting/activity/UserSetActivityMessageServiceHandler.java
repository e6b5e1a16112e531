package com.wellebex.setting.activity;

import android.os.Message;
import android.preference.CheckBoxPreference;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.network.HsHandler;

/**
 * Network handler for the message service switch; only the error path does anything.
 */
class UserSetActivityMessageServiceHandler extends HsHandler
{
  final UserSetActivity activity;

  UserSetActivityMessageServiceHandler(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  @Override
  public void handleErrorEvent(INetworkEvent paramINetworkEvent)
  {
    super.handleErrorEvent(paramINetworkEvent);
    CheckBoxPreference localCheckBoxPreference = (CheckBoxPreference)this.activity.findPreference("disable_message_service");
    // The checkbox is changed on the UI thread, because errors may arrive on another thread.
    this.activity.runOnUiThread(new UserSetActivityMessageServiceErrorRunnable(this, paramINetworkEvent, localCheckBoxPreference));
  }

  @Override
  public void onFinish()
  {
  }

  @Override
  public void onResult(Message paramMessage)
  {
  }
}
