package com.wellebex.business.hswidget.softkeyboard;

import android.support.annotation.RequiresApi;
import android.view.View;

/**
 * Decides which close path to take once the delay has elapsed.
 */
class MySoftKeyBoardCloseRunnable implements Runnable {
    final MySoftKeyBoardCloseKeyListener listener;
    final View view;

    MySoftKeyBoardCloseRunnable(MySoftKeyBoardCloseKeyListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @RequiresApi(api = 19)
    public void run() {
        Object tag = this.view.getTag();
        String tagText = "";
        if (tag != null && (tag instanceof String)) {
            tagText = (String) tag;
        }
        // A key tagged "back", or any type other than 1 or 2, resets the board, and everything
        // else only hides the page.
        if (tagText.equals("back") || !(this.listener.board.keyboardType == MySoftKeyBoard.TYPE_SEARCH || this.listener.board.keyboardType == MySoftKeyBoard.TYPE_FUTURES_SEARCH)) {
            this.listener.board.reset();
        } else {
            this.listener.board.hideKeyboardPage();
        }
    }
}
