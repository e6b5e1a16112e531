package com.wellebex.business.hswidget.softkeyboard;

/**
 * Same as the history display runnable, but also refreshes row colours after the adapter is set.
 */
class MySoftKeyBoard$32$2 implements Runnable {

    final MySoftKeyBoard$32 handler;

    MySoftKeyBoard$32$2(MySoftKeyBoard$32 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Removing first keeps a repeated run from adding a second footer.
        this.handler.board.stockListView.removeFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.addFooterView(this.handler.board.clearHistoryView);
        this.handler.board.stockListView.setAdapter(this.handler.board.listAdapter);
        this.handler.board.clearHistoryView.setOnClickListener(new MySoftKeyBoard$32$2$1(this));
        this.handler.board.refreshListColors();
    }
}
