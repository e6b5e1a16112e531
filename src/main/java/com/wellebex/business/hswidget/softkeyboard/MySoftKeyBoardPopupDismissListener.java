package com.wellebex.business.hswidget.softkeyboard;

import android.support.annotation.RequiresApi;
import android.widget.PopupWindow;

class MySoftKeyBoardPopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardPopupDismissListener(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  @RequiresApi(19)
  public void onDismiss()
  {
    // Reset runs before the external listener so that listener sees the cleared state.
    this.board.reset();
    if (this.board.dismissListener != null)
      this.board.dismissListener.onDismiss();
  }
}
