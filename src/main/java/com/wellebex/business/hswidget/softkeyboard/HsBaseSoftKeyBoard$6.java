package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.business.R;

class HsBaseSoftKeyBoard$6 implements View.OnClickListener {
    final HsBaseSoftKeyBoard board;

    HsBaseSoftKeyBoard$6(
        HsBaseSoftKeyBoard board
    ){
        this.board = board;
    }

    @Override
    public void onClick(View view){
        // In modes other than 0, keys 15–19 are reset to their normal background. Text that does
        // not start with an optional minus and a digit, such as a price label, is cleared so the
        // typed key replaces it. keyButtons must not be null here.
        if(this.board.mode != 0){
            View temp = this.board.activity.getCurrentFocus();
            if(temp != null && (temp instanceof EditText)){
                EditText editText = (EditText)temp;
                String code = editText.getText().toString();
                boolean flg = code.matches("-?[0-9]+.*[0-9]*");
                for(int i = 15;i < 20;i++){
                    if(this.board.keyButtons[i] != null){
                        this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                    }

                }
                if(flg){

                }else{
                    editText.setText("");
                }
            }else if(this.board.boundEditText != null && "pire".equals((this.board.boundEditText).getTag())){
                EditText editText = this.board.boundEditText;
                String code = editText.getText().toString();
                boolean flg = code.matches("-?[0-9]+.*[0-9]*");
                for(int i = 15;i < 20;i++){
                    if(this.board.keyButtons[i] != null){
                        this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                    }

                }
                if(flg){

                }else{
                    editText.setText("");
                }
            }
        }
        String str = ((Button)view).getText().toString();
        if(str != null){
            HsBaseSoftKeyBoard.callInsertText(this.board, str);
        }
    }
}
