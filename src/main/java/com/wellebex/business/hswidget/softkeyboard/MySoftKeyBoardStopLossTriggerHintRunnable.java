package com.wellebex.business.hswidget.softkeyboard;

/**
 * Sets the title to the third hint text; hintTexts needs at least 3 entries.
 */
class MySoftKeyBoardStopLossTriggerHintRunnable implements Runnable {

    final MySoftKeyBoard board;

    MySoftKeyBoardStopLossTriggerHintRunnable(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.numTitleText.setText(this.board.hintTexts[2]);
    }
}
