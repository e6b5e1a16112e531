package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Closes the shared dialog and does nothing else.
 */
class UserSetActivityOptionalUpdateCancelListener
  implements View.OnClickListener
{
  final UserSetActivity activity;

  UserSetActivityOptionalUpdateCancelListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    FutureTradeDialog.getInstance().dismiss();
  }
}
