package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Confirm handler that dismisses the shared dialog and then resets the activity's data.
 */
class UserSetActivityResetDataConfirmListener
  implements View.OnClickListener
{
  final UserSetActivity activity;

  UserSetActivityResetDataConfirmListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    FutureTradeDialog.getInstance().dismiss();
    this.activity.resetData();
  }
}
