package com.wellebex.business.hswidget.softkeyboard;

/**
 * Shows the history list with a clear-history footer under it.
 */
class MySoftKeyBoardShowHistoryRunnable implements Runnable {

    final MySoftKeyBoardQuoteReplyHandler handler;

    MySoftKeyBoardShowHistoryRunnable(MySoftKeyBoardQuoteReplyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Removing first keeps a repeated run from adding a second footer.
        this.handler.board.stockListView.removeFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.addFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.setAdapter(this.handler.board.listAdapter);
        this.handler.board.clearHistoryView.setOnClickListener(new MySoftKeyBoardShowHistoryClearListener(this));
    }
}
