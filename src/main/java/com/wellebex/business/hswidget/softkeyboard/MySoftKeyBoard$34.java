package com.wellebex.business.hswidget.softkeyboard;

/**
 * Sets the title to the first hint text; hintTexts must not be empty.
 */
class MySoftKeyBoard$34 implements Runnable {

    final MySoftKeyBoard board;

    MySoftKeyBoard$34(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.numTitleText.setText(this.board.hintTexts[0]);
    }
}
