package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * Hides the no-data layout if it exists, and is run through historyHandler once search results are
 * in.
 */
class MySoftKeyBoardHideNoDataRunnable implements Runnable {

    final MySoftKeyBoardCloudSearchCallback callback;

    MySoftKeyBoardHideNoDataRunnable(MySoftKeyBoardCloudSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(this.callback.board.noDataLayout != null) {
            this.callback.board.noDataLayout.setVisibility(View.GONE);
        }
    }
}
