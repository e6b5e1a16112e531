package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Replaces the field's content with this key's label rather than appending to it.
 */
class MySoftKeyBoardReplaceKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardReplaceKeyListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View button) {
        View focus = this.board.activity.getCurrentFocus();
        // In list mode the code field is used in place of the focused view.
        if (this.board.useListView) {
            focus = this.board.codeEdit;
        }
        if (focus instanceof EditText) {
            ((EditText) focus).setText("");
        }
        if (this.board.useListView) {
            // Dropping the adapter empties the stock result list.
            this.board.stockListView.setAdapter(null);
        }
        String button_string = ((Button) button).getText().toString();
        if (button_string != null) {
            this.board.inputText(button_string);
        }
    }
}
