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

  UserSetActivityMessageServiceHandler(UserSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleErrorEvent(INetworkEvent event)
  {
    super.handleErrorEvent(event);
    CheckBoxPreference disableMessagePreference = (CheckBoxPreference)this.activity.findPreference("disable_message_service");
    // The checkbox is changed on the UI thread, because errors may arrive on another thread.
    this.activity.runOnUiThread(new UserSetActivityMessageServiceErrorRunnable(this, event, disableMessagePreference));
  }

  @Override
  public void onFinish()
  {
  }

  @Override
  public void onResult(Message msg)
  {
  }
}
