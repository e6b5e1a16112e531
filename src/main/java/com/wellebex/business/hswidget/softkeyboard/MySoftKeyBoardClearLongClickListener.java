package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.EditText;

/**
 * A long press clears the field and the result list, and it consumes the event.
 */
class MySoftKeyBoardClearLongClickListener implements View.OnLongClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardClearLongClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public boolean onLongClick(View button) {
        View focus = this.board.activity.getCurrentFocus();
        if (this.board.useListView) {
            focus = this.board.codeEdit;
        }
        if (focus instanceof EditText) {
            ((EditText) focus).setText("");
        }
        if (this.board.useListView) {
            this.board.stockListView.setAdapter(null);
        }
        return true;
    }
}
