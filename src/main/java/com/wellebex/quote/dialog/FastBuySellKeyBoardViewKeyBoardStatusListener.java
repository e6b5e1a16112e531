/*
 * Adapts the soft keyboard's open and close callbacks to the popup. When the keyboard opens, the
 * popup's bottom margin becomes the keyboard height; when it closes, the margin returns to 0. The
 * popup view serves as the keyboard's anchor.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;

class FastBuySellKeyBoardViewKeyBoardStatusListener implements MySoftKeyBoard.KeyBoardStatus {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewKeyBoardStatusListener(FastBuySellKeyBoardView view) {
        super();
        this.keyBoardView = view;
    }

    @Override
    public void setOpened(boolean opened) {
        if (opened) {
            keyBoardView.setBottomMargin(keyBoardView.softKeyBoard.keyboardHeight);
        } else {
            keyBoardView.setBottomMargin(0);
        }
    }

    @Override
    public View getAnchorView() {
        return keyBoardView.popupView;
    }
}
