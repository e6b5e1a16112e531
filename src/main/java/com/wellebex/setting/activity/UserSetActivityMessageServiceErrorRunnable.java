package com.wellebex.setting.activity;

import android.preference.CheckBoxPreference;

import com.wellebex.armo.sdk.common.busi.message.MsgBinding;
import com.wellebex.armo.sdk.common.busi.message.MsgCancelBinding;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

/**
 * Undoes the checkbox change when a bind or unbind request to the message service fails, and shows
 * an error toast.
 */
class UserSetActivityMessageServiceErrorRunnable
  implements Runnable
{
  final UserSetActivityMessageServiceHandler handler;
  final INetworkEvent event;
  final CheckBoxPreference preference;

  UserSetActivityMessageServiceErrorRunnable(UserSetActivityMessageServiceHandler handler, INetworkEvent event, CheckBoxPreference preference)
  {
    this.handler = handler;
    this.event = event;
    this.preference = preference;
  }

  public void run()
  {
    // When bind (731001) fails, the box is checked again.
    if (this.event.getFunctionId() == MsgBinding.packetId)
    {
      HsToast.makeText(this.handler.activity, R.string.msg_bind_failed, 0).show();
      this.preference.setChecked(true);
    }
    // Only unbind (731002) goes on past this point; any other id returns here.
    while (this.event.getFunctionId() != MsgCancelBinding.packetId)
      return;
    HsToast.makeText(this.handler.activity, R.string.msg_unbind_failed, 0).show();
    this.preference.setChecked(false);
  }
}
