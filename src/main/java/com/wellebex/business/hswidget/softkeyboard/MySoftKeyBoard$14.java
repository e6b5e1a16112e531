package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Types a single space.
 */
class MySoftKeyBoard$14 implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoard$14(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        this.board.inputText(" ");
    }
}
