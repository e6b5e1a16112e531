package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Shows the stock list layout; stockListLayout must not be null.
 */
class MySoftKeyBoard$38$2 implements Runnable {

    final MySoftKeyBoard$38 callback;

    MySoftKeyBoard$38$2(MySoftKeyBoard$38 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.board.stockListLayout.setVisibility(View.VISIBLE);
    }
}
