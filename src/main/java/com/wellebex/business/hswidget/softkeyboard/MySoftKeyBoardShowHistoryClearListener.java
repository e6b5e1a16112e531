package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;

/**
 * Clears the stored history and empties the list, removing the clear-history footer so it no
 * longer shows.
 */
class MySoftKeyBoardShowHistoryClearListener implements View.OnClickListener {

    final MySoftKeyBoardShowHistoryRunnable runnable;

    MySoftKeyBoardShowHistoryClearListener(MySoftKeyBoardShowHistoryRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        HsConfiguration.getInstance().getRuntimeConfig().clearSearchHistory();
        this.runnable.handler.board.myDataList.clear();
        this.runnable.handler.board.stockListView.removeFooterView(this.runnable.handler.board.clearHistoryView);
        // A null adapter leaves the list view with no rows.
        this.runnable.handler.board.stockListView.setAdapter(null);
    }
}
