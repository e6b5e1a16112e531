package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;

/**
 * Confirm button of the reset flow dialog; it clears the network traffic counters and saves the
 * reset time.
 */
class UserSetActivityResetFluxConfirmListener
  implements View.OnClickListener
{
  final UserSetActivityResetFluxClickListener clickListener;

  UserSetActivityResetFluxConfirmListener(UserSetActivityResetFluxClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  public void onClick(View view)
  {
    // The shared dialog is dismissed first, so it closes even if a later step throws.
    FutureTradeDialog.getInstance().dismiss();
    MacsNetManager.resetFlowStatistics();
    // Stored history goes back to "0" so that saved totals match the cleared counters.
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("flow_history", "0");
    HsConfiguration.getInstance().getRuntimeConfig().setConfig("flow_reset_time", Tool.getCurrentTime());
    HsToast.makeText(this.clickListener.activity.getApplicationContext(), "流量重置成功", 0).show();
  }
}
