package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.setting.R;

/**
 * Handles the title bar: the back button closes the screen, and the search button shows the soft
 * keyboard.
 */
class UserSetActivityTitleButtonClickListener
  implements View.OnClickListener
{
  final UserSetActivity activity;

  UserSetActivityTitleButtonClickListener(UserSetActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    int viewId = view.getId();
    if (viewId == R.id.left_back_button)
    {
      this.activity.finish();
    }
    else if (viewId == R.id.search_button)
    {
      // The keyboard is created lazily on first use and then reused.
      if (this.activity.mSoftKeyBoard == null)
      {
        this.activity.mSoftKeyBoard = new MySoftKeyBoard(this.activity, MySoftKeyBoard.TYPE_FUTURES_SEARCH);
        this.activity.mSoftKeyBoard.show();
      }
      else if (!this.activity.mSoftKeyBoard.isKeyboardShowing())
      {
        // The type is set again because the shared keyboard may have been switched to another
        // type.
        this.activity.mSoftKeyBoard.setKeyboardType(MySoftKeyBoard.TYPE_FUTURES_SEARCH);
        this.activity.mSoftKeyBoard.show();
      }
    }
  }
}
