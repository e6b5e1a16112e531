package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Defers the close by 200 ms through the search handler.
 */
class MySoftKeyBoardCloseKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardCloseKeyListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View view) {
        this.board.searchHandler.postDelayed(new MySoftKeyBoardCloseRunnable(this, view), 200);
    }
}
