package com.wellebex.setting.activity;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Shown on the UI thread after a reset; it tells the user that a restart is needed.
 */
class UserSetActivityResetDataRestartPrompt
  implements Runnable
{
  final UserSetActivityResetDataRunnable resetRunnable;

  UserSetActivityResetDataRestartPrompt(UserSetActivityResetDataRunnable resetRunnable)
  {
    this.resetRunnable = resetRunnable;
  }

  public void run()
  {
    FutureTradeDialog.getInstance().createDialog(this.resetRunnable.activity, FutureTradeDialog.TYPE_NOTICE, "重置成功，需要重启系统！");
    // Without a cancel button, the only way out is the restart.
    FutureTradeDialog.getInstance().disableCancel();
    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityResetDataRestartListener(this));
    FutureTradeDialog.getInstance().show();
  }
}
