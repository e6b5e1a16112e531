package com.wellebex.business.hswidget.softkeyboard;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.utils.HsLog;

/**
 * Touch handler for input fields. The field's tag picks the keyboard mode and type, and the custom
 * board is shown on release.
 */
class MySoftKeyBoardEditTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    MySoftKeyBoardEditTouchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    public boolean onTouch(View v, MotionEvent ev) {
        boolean result = false;
        EditText inputEdt = (EditText) v;
        // Records the touched field as the search field on every event, even ones that are
        // ignored.
        this.board.searchEdit = inputEdt;
        if (ev.getAction() == 0) {
            // Down (0) is not consumed, so the field still gets focus and press state.
            return false;
        }
        if (ev.getAction() == 1) {
            HsLog.error("MySoftKeyBoard=19051=", "test===========MotionEvent.ACTION_UP=====");
            // let the EditText place the cursor without popping up the system keyboard
            int inputType = inputEdt.getInputType();
            TransformationMethod mTransformationMethod = inputEdt.getTransformationMethod();
            // Input type and transformation are restored right after the touch, so nothing else
            // sees the 0 value.
            inputEdt.setTransformationMethod(null);
            inputEdt.setInputType(0);
            inputEdt.onTouchEvent(ev);
            inputEdt.setInputType(inputType);
            inputEdt.setTransformationMethod(mTransformationMethod);
            inputEdt.setCursorVisible(true);
            this.board.keyboardMode = 0;
            if ("pire".equals(inputEdt.getTag())) {
                // Price fields tagged "pire" start out empty every time they are touched.
                inputEdt.setText("");
            }
            HsLog.error("MySoftKeyBoard=19051=", "test===========getTag=====" + inputEdt.getTag());
            if (inputEdt.getTag() != null) {
                HsLog.error("MySoftKeyBoard=19051=", "test===========window=====" + this.board.keyboardPopup);
                // With no popup yet, the board is built through init(). An existing popup only has
                // its type switched.
                if (this.board.keyboardPopup == null) {
                    if ("code".equals(inputEdt.getTag())) {
                        this.board.keyboardMode = 0;
                        this.board.keyboardType = MySoftKeyBoard.TYPE_FUTURES;
                        if (this.board.tradeListener != null) {
                            this.board.tradeListener.onShowChanged(true);
                        }
                    } else if ("num".equals(inputEdt.getTag())) {
                        this.board.keyboardMode = 1;
                        this.board.keyboardType = MySoftKeyBoard.TYPE_NUMBER;
                        this.board.init();
                    } else if ("pire".equals(inputEdt.getTag())) {
                        this.board.keyboardMode = 2;
                        this.board.keyboardType = MySoftKeyBoard.TYPE_NUMBER;
                        this.board.init();
                        Context mContext = inputEdt.getContext();
                        // The same local broadcast goes out in both the init and switch paths.
                        Intent intent = new Intent("hide_Show_portext");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else if ("stopLossPrice".equals(inputEdt.getTag())) {
                        this.board.keyboardMode = 3;
                        this.board.keyboardType = MySoftKeyBoard.TYPE_NUMBER;
                        this.board.init();
                    } else if ("stopLossTriggerPrice".equals(inputEdt.getTag())) {
                        this.board.keyboardMode = 4;
                        this.board.keyboardType = MySoftKeyBoard.TYPE_NUMBER;
                        this.board.init();
                    }
                } else if ("code".equals(inputEdt.getTag())) {
                    this.board.keyboardMode = 0;
                    this.board.setKeyboardType(MySoftKeyBoard.TYPE_FUTURES);
                    if (this.board.tradeListener != null) {
                        this.board.tradeListener.onShowChanged(true);
                    }
                } else if ("num".equals(inputEdt.getTag())) {
                    this.board.keyboardMode = 1;
                    this.board.setKeyboardType(MySoftKeyBoard.TYPE_NUMBER);
                } else if ("pire".equals(inputEdt.getTag())) {
                    this.board.keyboardMode = 2;
                    this.board.setKeyboardType(MySoftKeyBoard.TYPE_NUMBER);
                    Context mContext = inputEdt.getContext();
                    Intent intent = new Intent("hide_Show_portext");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                } else if ("stopLossPrice".equals(inputEdt.getTag())) {
                    this.board.keyboardMode = 3;
                    this.board.setKeyboardType(MySoftKeyBoard.TYPE_NUMBER);
                } else if ("stopLossTriggerPrice".equals(inputEdt.getTag())) {
                    this.board.keyboardMode = 4;
                    this.board.setKeyboardType(MySoftKeyBoard.TYPE_NUMBER);
                }
            }
            if (this.board.tradeListener != null) {
                this.board.tradeListener.onInputChanged();
                // The scheme state is cleared between onBeforeShow and onAfterSchemeReset, so the
                // order of these calls matters.
                SchemeUtils.getInstance().setFromScheme(false);
                SchemeUtils.getInstance().setSchemeUrl("");
                this.board.tradeListener.onInputConfirmed();
            }
            if (this.board.keyBoardDismissListener != null) {
                this.board.keyBoardDismissListener.onDismiss();
            }
            if (this.board.fastListener != null) {
                this.board.selectedPrice = this.board.fastListener.getLabel();
            }
            v.requestFocus();
            HsLog.error("MySoftKeyBoard=19051=", "===========displayMySofKeyBoard==========" + v);
            this.board.show();
            if (this.board.statusListener != null) {
                this.board.statusListener.setOpened(true);
                if (this.board.amountLayout != null) {
                    this.board.amountLayout.setVisibility(8);
                    this.board.priceLayout.setVisibility(0);
                }
            }
            String text = inputEdt.getText().toString();
            // Moves the cursor to the end of any existing text.
            if (text != null && text.length() > 0) {
                inputEdt.setSelection(text.length());
            }
            return true;
        }
        return result;
    }
}
