package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Closes the shared dialog and does nothing else.
 */
class UserSetActivityClosure27
  implements View.OnClickListener
{
  final UserSetActivity activity;

  UserSetActivityClosure27(UserSetActivity paramUserSetActivity)
  {
    this.activity = paramUserSetActivity;
  }

  public void onClick(View paramView)
  {
    FutureTradeDialog.getInstance().dismiss();
  }
}
