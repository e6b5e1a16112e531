package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.business.R;

/**
 * Key 52 is the shift key. Its tag "小" or null means lower case and "大" means upper case.
 */
class MySoftKeyBoardShiftKeyListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardShiftKeyListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public void onClick(View v) {
        int i;
        Object caseTag = this.board.keyButtons[52].getTag();
        if (caseTag == null || "小".equals(caseTag)) {
            this.board.keyButtons[52].setTag("大");
            this.board.keyButtons[52].setBackgroundDrawable(this.board.activity.getResources().getDrawable(R.drawable.keyboard_chese_tabab));
            this.board.keyButtons[52].setSelected(true);
            // Keys 25 to 50 are the letters, re-cased on every toggle.
            for (i = 25; i < 51; i++) {
                this.board.keyButtons[i].setText(this.board.keyButtons[i].getText().toString().toUpperCase());
            }
            return;
        }
        this.board.keyButtons[52].setTag("小");
        this.board.keyButtons[52].setBackgroundDrawable(this.board.activity.getResources().getDrawable(R.drawable.keyboard_chese_ab));
        this.board.keyButtons[52].setSelected(false);
        for (i = 25; i < 51; i++) {
            this.board.keyButtons[i].setText(this.board.keyButtons[i].getText().toString().toLowerCase());
        }
    }
}
