package com.wellebex.business.hswidget.softkeyboard;

/**
 * Same as the history display runnable, but also refreshes row colours after the adapter is set.
 */
class MySoftKeyBoardShowColoredHistoryRunnable implements Runnable {

    final MySoftKeyBoardQuoteReplyHandler handler;

    MySoftKeyBoardShowColoredHistoryRunnable(MySoftKeyBoardQuoteReplyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Removing first keeps a repeated run from adding a second footer.
        this.handler.board.stockListView.removeFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.addFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.setAdapter(this.handler.board.listAdapter);
        this.handler.board.clearHistoryView.setOnClickListener(new MySoftKeyBoardShowColoredHistoryClearListener(this));
        this.handler.board.refreshListColors();
    }
}
