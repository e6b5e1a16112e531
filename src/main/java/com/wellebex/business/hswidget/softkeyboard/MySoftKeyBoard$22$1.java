package com.wellebex.business.hswidget.softkeyboard;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Runs on a Timer thread and needs searchEdit to be non-null.
 */
class MySoftKeyBoard$22$1 extends TimerTask {
    final MySoftKeyBoard$22 listener;

    MySoftKeyBoard$22$1(MySoftKeyBoard$22 listener) {
        this.listener = listener;
    }

    public void run() {
        ((InputMethodManager) this.listener.board.searchEdit.getContext().getSystemService("input_method")).showSoftInput(this.listener.board.searchEdit, 0);
    }
}
