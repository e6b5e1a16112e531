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
        int type = MySoftKeyBoard.TYPE_NORMAL;
        if (this.board.keyboardType != MySoftKeyBoard.TYPE_FUTURES) {
            if (this.board.keyboardType == MySoftKeyBoard.TYPE_NORMAL) {
                type = MySoftKeyBoard.TYPE_FUTURES;
            }
        }
        this.board.setKeyboardType(type);
        this.board.show();
        if (this.board.statusListener != null) {
            this.board.statusListener.setOpened(true);
        }
    }
}
