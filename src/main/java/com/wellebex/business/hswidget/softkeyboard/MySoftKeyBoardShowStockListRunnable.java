package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Shows the stock list layout; stockListLayout must not be null.
 */
class MySoftKeyBoardShowStockListRunnable implements Runnable {

    final MySoftKeyBoardCloudSearchCallback callback;

    MySoftKeyBoardShowStockListRunnable(MySoftKeyBoardCloudSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.board.stockListLayout.setVisibility(View.VISIBLE);
    }
}
