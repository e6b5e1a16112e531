package com.wellebex.business.hswidget.softkeyboard;

/**
 * Sets the title to the second hint text; hintTexts needs at least 2 entries.
 */
class MySoftKeyBoardMaxLotsHintRunnable implements Runnable {

    final MySoftKeyBoard board;

    MySoftKeyBoardMaxLotsHintRunnable(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.numTitleText.setText(this.board.hintTexts[1]);
    }
}
