package com.wellebex.business.hswidget.softkeyboard;

/**
 * Empties the list view for any message this handler does not handle.
 */
class MySoftKeyBoard$32$3 implements Runnable {

    final MySoftKeyBoard$32 handler;

    MySoftKeyBoard$32$3(MySoftKeyBoard$32 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if(this.handler.board.stockListView != null) {
            this.handler.board.stockListView.setAdapter(null);
        }
    }
}
