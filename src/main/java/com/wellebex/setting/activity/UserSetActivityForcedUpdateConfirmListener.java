package com.wellebex.setting.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.service.AppUpgradeService;
import com.wellebex.common.config.HsConfiguration;

/**
 * Starts the upgrade service with the download address from the "c_update_url" setting, then
 * closes the dialog.
 */
class UserSetActivityForcedUpdateConfirmListener
  implements View.OnClickListener
{
  final UserSetActivity activity;

  UserSetActivityForcedUpdateConfirmListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    String updateUrl = HsConfiguration.getInstance().getParamConfig().getConfig("c_update_url");
    Intent intent = new Intent(this.activity, AppUpgradeService.class);
    intent.putExtra("mDownloadUrl", updateUrl);
    this.activity.startService(intent);
    FutureTradeDialog.getInstance().dismiss();
  }
}
