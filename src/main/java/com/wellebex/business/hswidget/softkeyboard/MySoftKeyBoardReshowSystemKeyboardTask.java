package com.wellebex.business.hswidget.softkeyboard;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Runs on a Timer thread and needs searchEdit to be non-null.
 */
class MySoftKeyBoardReshowSystemKeyboardTask extends TimerTask {
    final MySoftKeyBoardPageSwitchListener listener;

    MySoftKeyBoardReshowSystemKeyboardTask(MySoftKeyBoardPageSwitchListener listener) {
        this.listener = listener;
    }

    public void run() {
        ((InputMethodManager) this.listener.board.searchEdit.getContext().getSystemService("input_method")).showSoftInput(this.listener.board.searchEdit, 0);
    }
}
