package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.BaseModuleTools;

/**
 * Confirm handler after a reset; it closes the dialog and quits the app so that it starts again
 * with cleared data.
 */
class UserSetActivityClosure29Restart
  implements View.OnClickListener
{
  final UserSetActivityClosure29Prompt prompt;

  UserSetActivityClosure29Restart(UserSetActivityClosure29Prompt paramPrompt)
  {
    this.prompt = paramPrompt;
  }

  public void onClick(View paramView)
  {
    FutureTradeDialog.getInstance().dismiss();
    BaseModuleTools.exitApp();
  }
}
