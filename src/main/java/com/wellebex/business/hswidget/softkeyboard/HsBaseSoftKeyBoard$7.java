package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

class HsBaseSoftKeyBoard$7 implements View.OnClickListener {
    final HsBaseSoftKeyBoard board;

    HsBaseSoftKeyBoard$7(
        HsBaseSoftKeyBoard board
    ){
        this.board = board;
    }

    @Override
    public void onClick(View view){
        // Inserts a single space, with the same target and numeric-field rules as the other keys.
        HsBaseSoftKeyBoard.callInsertText(this.board, " ");
    }
}
