package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import java.util.Timer;

/**
 * Switches to the system keyboard only when no target field is in use.
 */
class MySoftKeyBoard$11 implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoard$11(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        if (!this.board.useTargetEdit) {
            new Timer().schedule(new MySoftKeyBoard$11$1(this), 200);
        }
    }
}
