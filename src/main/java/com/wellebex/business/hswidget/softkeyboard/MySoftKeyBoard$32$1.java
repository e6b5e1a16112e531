package com.wellebex.business.hswidget.softkeyboard;

/**
 * Shows the history list with a clear-history footer under it.
 */
class MySoftKeyBoard$32$1 implements Runnable {

    final MySoftKeyBoard$32 handler;

    MySoftKeyBoard$32$1(MySoftKeyBoard$32 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Removing first keeps a repeated run from adding a second footer.
        this.handler.board.stockListView.removeFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.addFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.setAdapter(this.handler.board.listAdapter);
        this.handler.board.clearHistoryView.setOnClickListener(new MySoftKeyBoard$32$1$1(this));
    }
}
