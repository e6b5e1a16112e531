package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * No stock came back from the search: the list is hidden and the no-data layout shown.
 */
class MySoftKeyBoard$4$1 implements Runnable {

    final MySoftKeyBoard$4 handler;

    MySoftKeyBoard$4$1(MySoftKeyBoard$4 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // noDataLayout is checked for null, but stockListLayout must exist when this runs.
        this.handler.board.stockListLayout.setVisibility(View.GONE);
        if (this.handler.board.noDataLayout != null) {
            this.handler.board.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
