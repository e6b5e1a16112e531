package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * Lets a fast keyboard hand the board a target field, and it also sets the flag that a target is
 * in use.
 */
class MySoftKeyBoardFastKeyBoardListener implements FastKeyBoardListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardFastKeyBoardListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void setEditText(EditText editText) {
        this.board.targetEdit = editText;
        this.board.keyboardTargetFlag = true;
    }

    @Override
    public EditText getEditText() {
        // Returns null whatever field was set, so callers cannot read the target back here.
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }
}
