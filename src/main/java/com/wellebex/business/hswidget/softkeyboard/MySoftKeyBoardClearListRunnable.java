package com.wellebex.business.hswidget.softkeyboard;

/**
 * Empties the list view for any message this handler does not handle.
 */
class MySoftKeyBoardClearListRunnable implements Runnable {

    final MySoftKeyBoardQuoteReplyHandler handler;

    MySoftKeyBoardClearListRunnable(MySoftKeyBoardQuoteReplyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if(this.handler.board.stockListView != null) {
            this.handler.board.stockListView.setAdapter(null);
        }
    }
}
