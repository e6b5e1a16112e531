package com.wellebex.business.hswidget.softkeyboard;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.common.utils.ColorUtils;

/**
 * Handles display messages: 11 shows the no-data state, 22 shows the search results.
 */
class MySoftKeyBoardSearchDisplayHandler extends Handler {

    final MySoftKeyBoard board;

    MySoftKeyBoardSearchDisplayHandler(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
        case 11:
            this.board.stockListView.setAdapter(null);
            this.board.stockListLayout.setVisibility(View.GONE);
            if(this.board.noDataLayout != null) {
                this.board.noDataLayout.setVisibility(View.VISIBLE);
            }

            // Theme mode 2 gets a black background and any other mode gets white; noDataLayout
            // must not be null here even though the line above checks it.
            if(ColorUtils.refreshThemeMode() == 2) {
                this.board.noDataLayout.setBackgroundColor(-16777216);
            } else {
                this.board.noDataLayout.setBackgroundColor(-1);
            }

        default:
            break;
        case 22:
            // Compares the string "" with the edit text as returned by getText.
            if(!"".equals(this.board.codeEdit.getText())) {
                this.board.stockListView.setAdapter(this.board.listAdapter2);
            } else {
                this.board.stockListView.setAdapter(null);
            }
        }
    }
}
