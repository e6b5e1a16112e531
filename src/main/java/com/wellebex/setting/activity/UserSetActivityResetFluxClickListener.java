package com.wellebex.setting.activity;

import android.preference.Preference;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Asks the user to confirm a reset of the flow statistics before any data is touched.
 */
class UserSetActivityResetFluxClickListener
  implements Preference.OnPreferenceClickListener
{
  final UserSetActivity activity;

  UserSetActivityResetFluxClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public boolean onPreferenceClick(Preference preference)
  {
    FutureTradeDialog.getInstance().createDialog(this.activity, FutureTradeDialog.TYPE_WHITE_STYLE, "确定重置流量统计？");
    // The listener has to be attached after createDialog, because that call builds the confirm
    // button.
    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityResetFluxConfirmListener(this));
    FutureTradeDialog.getInstance().show();
    return true;
  }
}
