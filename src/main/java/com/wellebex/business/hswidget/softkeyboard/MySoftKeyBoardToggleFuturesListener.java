package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Type 0 becomes 3, and every other type, including 3 itself, becomes 0.
 */
class MySoftKeyBoardToggleFuturesListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardToggleFuturesListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        int type = 0;
        if (this.board.keyboardType != 3) {
            if (this.board.keyboardType == 0) {
                type = 3;
            }
        }
        this.board.setKeyboardType(type);
        this.board.show();
        if (this.board.statusListener != null) {
            this.board.statusListener.setOpened(true);
        }
    }
}
