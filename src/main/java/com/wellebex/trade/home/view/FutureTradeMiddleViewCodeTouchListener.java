package com.wellebex.trade.home.view;

import android.app.Activity;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MyStockSoftkeyboard;

/**
 * Touch on the contract field: places the cursor without the system keyboard and opens the code
 * keyboard, created once and shared with the stop-loss strip.
 */
class FutureTradeMiddleViewCodeTouchListener implements View.OnTouchListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewCodeTouchListener(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int inputType = middleView.stockNameEdit.getInputType();
        TransformationMethod transformationMethod = middleView.stockNameEdit.getTransformationMethod();
        middleView.stockNameEdit.setTransformationMethod(null);
        middleView.stockNameEdit.setInputType(0);
        middleView.stockNameEdit.onTouchEvent(event);
        middleView.stockNameEdit.setInputType(inputType);
        middleView.stockNameEdit.setTransformationMethod(transformationMethod);
        middleView.stockNameEdit.setCursorVisible(true);
        middleView.stockNameEdit.setSelection(middleView.stockNameEdit.getText().toString().length());
        if (middleView.stockSoftkeyboard == null) {
            middleView.stockSoftkeyboard = new MyStockSoftkeyboard((Activity) middleView.getContext(), 0);
            middleView.stockSoftkeyboard.setTargetView(middleView.stockNameEdit);
            middleView.futureTradeStopLossView.setStockSoftKeyboard(middleView.stockSoftkeyboard);
        }
        middleView.stockSoftkeyboard.loadStocks();
        middleView.stockSoftkeyboard.show();
        if (middleView.softKeyBoard != null && middleView.softKeyBoard.isKeyboardShowing()) {
            middleView.softKeyBoard.dismissPopups();
        }
        return true;
    }
}
