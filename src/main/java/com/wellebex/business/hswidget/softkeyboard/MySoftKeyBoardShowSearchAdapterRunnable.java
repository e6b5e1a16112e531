package com.wellebex.business.hswidget.softkeyboard;

/**
 * Puts the adapter built from the search reply on the result list.
 */
class MySoftKeyBoardShowSearchAdapterRunnable implements Runnable {

    final MySoftKeyBoardSearchHandler handler;

    final MySoftKeyBoard.MySimpleAdapter adapter;

    MySoftKeyBoardShowSearchAdapterRunnable(MySoftKeyBoardSearchHandler handler, MySoftKeyBoard.MySimpleAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.handler.board.listAdapter = this.adapter;
        this.handler.board.stockListView.setAdapter(this.adapter);
    }
}
