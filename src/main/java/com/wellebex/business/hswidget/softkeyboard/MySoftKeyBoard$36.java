package com.wellebex.business.hswidget.softkeyboard;

/**
 * Sets the title to the third hint text; hintTexts needs at least 3 entries.
 */
class MySoftKeyBoard$36 implements Runnable {

    final MySoftKeyBoard board;

    MySoftKeyBoard$36(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.numTitleText.setText(this.board.hintTexts[2]);
    }
}
