package com.wellebex.business.hswidget.softkeyboard;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Runs on a Timer thread, not the UI thread.
 */
class MySoftKeyBoardShowSystemKeyboardTask extends TimerTask {
    final MySoftKeyBoardSystemKeyboardListener listener;

    MySoftKeyBoardShowSystemKeyboardTask(MySoftKeyBoardSystemKeyboardListener listener) {
        this.listener = listener;
    }

    public void run() {
        InputMethodManager imm;
        EditText edit = null;
        // When both fields are set, the search field wins because it is checked last.
        if (this.listener.board.codeEdit != null) {
            edit = this.listener.board.codeEdit;
        }
        if (this.listener.board.searchEdit != null) {
            edit = this.listener.board.searchEdit;
        }
        if (edit != null) {
            imm = (InputMethodManager) edit.getContext().getSystemService("input_method");
            imm.showSoftInput(edit, 0);
            // Waits 200 ms after the system keyboard is requested before the soft board is hidden
            // or reset.
            this.listener.board.searchHandler.postDelayed(new MySoftKeyBoardAfterSystemKeyboardRunnable(this), 200);
        }
    }
}
