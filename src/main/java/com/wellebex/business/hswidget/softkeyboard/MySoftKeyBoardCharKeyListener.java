package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.business.R;

/**
 * Handles a character key, first clearing placeholder text in price-style modes.
 */
class MySoftKeyBoardCharKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardCharKeyListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View button) {
        boolean isNumber;
        int i;
        View focus;
        // Mode 0 is typed straight through, while other modes reset keys 15 to 19 and may clear
        // the field.
        if (this.board.keyboardMode != 0) {
            focus = this.board.activity.getCurrentFocus();
            if (focus == null || !(focus instanceof EditText)) {
                if (this.board.targetEdit != null && "pire".equals(this.board.targetEdit.getTag())) {
                    EditText target = this.board.targetEdit;
                    // Text that doesn't look numeric is cleared before the key is typed.
                    isNumber = target.getText().toString().matches("-?[0-9]+.*[0-9]*");
                    i = 15;
                    while (i < 20) {
                        if (this.board.keyButtons[i] != null) {
                            this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                        }
                        i++;
                    }
                    if (!isNumber) {
                        target.setText("");
                    }
                }
            } else {
                EditText edit = (EditText) focus;
                // a placeholder containing "价" is cleared before typing
                boolean hasPriceLabel = edit.getText().toString().contains("价");
                for (i = 15; i < 20; i++) {
                    if (this.board.keyButtons[i] != null) {
                        this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                    }
                }
                if (hasPriceLabel) {
                    edit.setText("");
                }
            }
        }
        // The key's own label is the text that gets typed.
        String text = ((Button) button).getText().toString();
        if (text != null) {
            this.board.inputText(text);
        }
    }
}
