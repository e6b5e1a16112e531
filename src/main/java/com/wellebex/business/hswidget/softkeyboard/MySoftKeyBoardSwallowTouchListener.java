package com.wellebex.business.hswidget.softkeyboard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on the view it is attached to, so nothing underneath receives it.
 */
class MySoftKeyBoardSwallowTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardSwallowTouchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
