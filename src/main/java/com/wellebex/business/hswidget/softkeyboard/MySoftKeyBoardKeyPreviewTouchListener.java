package com.wellebex.business.hswidget.softkeyboard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a key preview on down (0) and hides it on up (1).
 */
class MySoftKeyBoardKeyPreviewTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardKeyPreviewTouchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            this.board.showPreview(view);
        } else if (motionEvent.getAction() == 1) {
            this.board.dismissPreview();
        }
        // Returns false so the button still receives its click.
        return false;
    }
}
