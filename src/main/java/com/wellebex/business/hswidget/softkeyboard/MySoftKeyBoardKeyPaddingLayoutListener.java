package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.view.ViewTreeObserver;

class MySoftKeyBoardKeyPaddingLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final MySoftKeyBoard board;
  final int index;

  MySoftKeyBoardKeyPaddingLayoutListener(MySoftKeyBoard board, int index)
  {
    this.board = board;
    this.index = index;
  }

  @Override
  public void onGlobalLayout()
  {
    View view = null;
    try
    {
      // An index out of range throws here and is caught, giving the same result as a null entry.
      view = this.board.keyButtons[this.index];
    }
    catch (Exception e)
    {
      // missing key view is treated like no view
    }
    if (view == null)
      return;
    // Removed first so the padding change does not run again on later layouts.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // Puts the top padding at half the view height less 22 pixels, e.g. a 100-pixel key gets 28.
    view.setPadding(view.getPaddingLeft(), view.getHeight() / 2 - 22, view.getPaddingRight(), view.getPaddingBottom());
  }
}
