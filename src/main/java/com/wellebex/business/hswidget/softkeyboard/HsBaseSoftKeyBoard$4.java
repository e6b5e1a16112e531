package com.wellebex.business.hswidget.softkeyboard;

import android.view.MotionEvent;
import android.view.View;

class HsBaseSoftKeyBoard$4 implements View.OnTouchListener {
    final HsBaseSoftKeyBoard board;

    HsBaseSoftKeyBoard$4(
        HsBaseSoftKeyBoard board
    ){
        this.board = board;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent){
        if(motionEvent.getAction() == 0){
            HsBaseSoftKeyBoard.callTouchDown(this.board, view);
        }else if(motionEvent.getAction() == 1){
            this.board.dismissHistoryPopup();
        }

        return false;
    }
}
