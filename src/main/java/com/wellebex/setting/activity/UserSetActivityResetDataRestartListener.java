package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.BaseModuleTools;

/**
 * Confirm handler after a reset; it closes the dialog and quits the app so that it starts again
 * with cleared data.
 */
class UserSetActivityResetDataRestartListener
  implements View.OnClickListener
{
  final UserSetActivityResetDataRestartPrompt prompt;

  UserSetActivityResetDataRestartListener(UserSetActivityResetDataRestartPrompt prompt)
  {
    this.prompt = prompt;
  }

  public void onClick(View view)
  {
    FutureTradeDialog.getInstance().dismiss();
    BaseModuleTools.exitApp();
  }
}
