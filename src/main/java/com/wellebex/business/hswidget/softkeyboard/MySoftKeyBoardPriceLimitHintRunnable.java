package com.wellebex.business.hswidget.softkeyboard;

/**
 * Sets the title to the first hint text; hintTexts must not be empty.
 */
class MySoftKeyBoardPriceLimitHintRunnable implements Runnable {

    final MySoftKeyBoard board;

    MySoftKeyBoardPriceLimitHintRunnable(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.numTitleText.setText(this.board.hintTexts[0]);
    }
}
