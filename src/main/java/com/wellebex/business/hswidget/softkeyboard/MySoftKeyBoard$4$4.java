package com.wellebex.business.hswidget.softkeyboard;

/**
 * A search reply without payload: the result list is emptied.
 */
class MySoftKeyBoard$4$4 implements Runnable {

    final MySoftKeyBoard$4 handler;

    MySoftKeyBoard$4$4(MySoftKeyBoard$4 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.handler.board.stockListView != null) {
            // A null adapter clears the rows; listAdapter keeps its previous value.
            this.handler.board.stockListView.setAdapter(null);
        }
    }
}
