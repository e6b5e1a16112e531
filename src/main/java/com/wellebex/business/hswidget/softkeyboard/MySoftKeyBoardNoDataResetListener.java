package com.wellebex.business.hswidget.softkeyboard;

import android.support.annotation.RequiresApi;
import android.view.View;

import java.util.ArrayList;

/**
 * Hides the no-data view, shows the stock list with an empty cloud list, then resets.
 */
class MySoftKeyBoardNoDataResetListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardNoDataResetListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @RequiresApi(api = 19)
    public void onClick(View v) {
        if (this.board.noDataLayout != null) {
            this.board.noDataLayout.setVisibility(8);
        }
        this.board.stockListLayout.setVisibility(0);
        this.board.cloudStocks = new ArrayList();
        this.board.reset();
    }
}
