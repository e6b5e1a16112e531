package com.wellebex.business.hswidget.softkeyboard;

import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;

import java.util.Iterator;
import java.util.Timer;

/**
 * Page switch key: keyType picks the current page key, and the view goes to the next page in
 * history.
 */
class MySoftKeyBoardPageSwitchListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardPageSwitchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @RequiresApi(api = 19)
    public void onClick(View view) {
        int keyType = 0;
        if (view.getId() == R.id.eng_123) {
            // In the "future" channel, eng_123 only shows the board and does not switch page.
            if (HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {
                this.board.show();
                if (this.board.statusListener != null) {
                    this.board.statusListener.setOpened(true);
                    return;
                }
                return;
            }
            keyType = 1;
        } else if (view.getId() == R.id.num_abc) {
            if (!HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future")) {
                keyType = 1;
            }
        } else if (view.getId() == R.id.digital_num_abc) {
            keyType = 2;
        }
        // hide every page and show the one following the current page, wrapping around
        Iterator it = this.board.pageViews.keySet().iterator();
        View centerPage = null;
        int index = 0;
        while (it.hasNext()) {
            Object key = it.next();
            View page = this.board.pageViews.get(key);
            if (String.valueOf(keyType).equals(key)) {
                // historyList must follow the same order as pageViews keys, since index+1 and
                // index 0 are read from it.
                if (it.hasNext()) {
                    this.board.shown = false;
                    centerPage = this.board.pageViews.get(this.board.historyList.get(index + 1));
                } else {
                    if (!(this.board.keyboardType == MySoftKeyBoard.TYPE_SEARCH || this.board.keyboardType == MySoftKeyBoard.TYPE_FUTURES_SEARCH)) {
                        // Wrapping past the last page marks the board as shown, except for types 1
                        // and 2.
                        this.board.shown = true;
                    }
                    centerPage = this.board.pageViews.get(this.board.historyList.get(0));
                }
            }
            page.setVisibility(8);
            index++;
        }
        if (centerPage != null) {
            centerPage.setVisibility(0);
            // A missing config value parses to false.
            Boolean needSystemKeyboard = Boolean.valueOf(HsConfiguration.getInstance().getParamConfig().getConfig("need_system_keyboard"));
            if (this.board.shown && needSystemKeyboard.booleanValue()) {
                this.board.reset();
                InputMethodManager imm = (InputMethodManager) this.board.searchEdit.getContext().getSystemService("input_method");
                boolean openSotfKeyboard = imm.isActive();
                if (openSotfKeyboard) {
                    // Toggles the input method, then shows it again 300 ms later on a timer.
                    imm.toggleSoftInput(1, 2);
                    new Timer().schedule(new MySoftKeyBoardReshowSystemKeyboardTask(this), 300);
                }
                imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
                this.board.searchEdit.requestFocus();
            }
        }
    }
}
