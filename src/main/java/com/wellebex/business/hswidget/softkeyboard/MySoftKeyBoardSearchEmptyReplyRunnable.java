package com.wellebex.business.hswidget.softkeyboard;

/**
 * A search reply without payload: the result list is emptied.
 */
class MySoftKeyBoardSearchEmptyReplyRunnable implements Runnable {

    final MySoftKeyBoardSearchHandler handler;

    MySoftKeyBoardSearchEmptyReplyRunnable(MySoftKeyBoardSearchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.handler.board.stockListView != null) {
            this.handler.board.stockListView.setAdapter(null);
        }
    }
}
