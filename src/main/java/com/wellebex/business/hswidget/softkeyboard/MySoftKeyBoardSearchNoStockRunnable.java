package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * No stock came back from the search: the list is hidden and the no-data layout shown.
 */
class MySoftKeyBoardSearchNoStockRunnable implements Runnable {

    final MySoftKeyBoardSearchHandler handler;

    MySoftKeyBoardSearchNoStockRunnable(MySoftKeyBoardSearchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.board.stockListLayout.setVisibility(View.GONE);
        if (this.handler.board.noDataLayout != null) {
            this.handler.board.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
