package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class HsBaseSoftKeyBoard$8 implements View.OnClickListener {
    final HsBaseSoftKeyBoard board;

    HsBaseSoftKeyBoard$8(
        HsBaseSoftKeyBoard board
    ){
        this.board = board;
    }

    @Override
    public void onClick(View view){
        View temp = this.board.activity.getCurrentFocus();
        // When useDefaultEditText is set, defaultEditText is cleared in place of the focused view,
        // and the list adapter is removed. That requires listView to be non-null.
        if(this.board.useDefaultEditText) temp = this.board.defaultEditText;
        if(temp instanceof EditText){
            EditText focus = (EditText)temp;
            focus.setText("");
        }
        if(this.board.useDefaultEditText){
            this.board.listView.setAdapter(null);
        }
        // After clearing, the button's own label is still inserted into the field.
        String symbol = ((Button)view).getText().toString();
        if(symbol != null){
            HsBaseSoftKeyBoard.callInsertText(this.board, symbol);
        }
    }
}
