package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Types a single space.
 */
class MySoftKeyBoardSpaceKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardSpaceKeyListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        this.board.inputText(" ");
    }
}
