package com.wellebex.business.hswidget.softkeyboard;

import android.support.annotation.RequiresApi;

/**
 * Runs on the search handler after the system keyboard has been asked to show.
 */
class MySoftKeyBoardAfterSystemKeyboardRunnable implements Runnable {
    final MySoftKeyBoardShowSystemKeyboardTask task;

    MySoftKeyBoardAfterSystemKeyboardRunnable(MySoftKeyBoardShowSystemKeyboardTask task) {
        this.task = task;
    }

    @RequiresApi(api = 19)
    public void run() {
        // Types 1 and 2 only hide the keyboard page, while every other type gets a full reset.
        if (this.task.listener.board.keyboardType == MySoftKeyBoard.TYPE_SEARCH || this.task.listener.board.keyboardType == MySoftKeyBoard.TYPE_FUTURES_SEARCH) {
            this.task.listener.board.hideKeyboardPage();
        } else {
            this.task.listener.board.reset();
        }
    }
}
