package com.wellebex.business.hswidget.softkeyboard;

/**
 * Puts the adapter built from the search reply on the result list.
 */
class MySoftKeyBoard$4$3 implements Runnable {

    final MySoftKeyBoard$4 handler;

    final MySoftKeyBoard.MySimpleAdapter adapter;

    MySoftKeyBoard$4$3(MySoftKeyBoard$4 handler, MySoftKeyBoard.MySimpleAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Both are assigned together, so after this runs listAdapter is the adapter the list
        // shows.
        this.handler.board.listAdapter = this.adapter;
        this.handler.board.stockListView.setAdapter(this.adapter);
    }
}
