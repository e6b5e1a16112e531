package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import java.util.Timer;

/**
 * Switches to the system keyboard only when no target field is in use.
 */
class MySoftKeyBoardSystemKeyboardListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardSystemKeyboardListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        if (!this.board.useTargetEdit) {
            new Timer().schedule(new MySoftKeyBoardShowSystemKeyboardTask(this), 200);
        }
    }
}
