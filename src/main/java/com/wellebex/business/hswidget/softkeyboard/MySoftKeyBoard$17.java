package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Defers the close by 200 ms through the search handler.
 */
class MySoftKeyBoard$17 implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoard$17(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View view) {
        this.board.searchHandler.postDelayed(new MySoftKeyBoard$17$1(this, view), 200);
    }
}
