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
        int inputType = middleView.baseFiled.getInputType();
        TransformationMethod transformationMethod = middleView.baseFiled.getTransformationMethod();
        middleView.baseFiled.setTransformationMethod(null);
        middleView.baseFiled.setInputType(0);
        middleView.baseFiled.onTouchEvent(event);
        middleView.baseFiled.setInputType(inputType);
        middleView.baseFiled.setTransformationMethod(transformationMethod);
        middleView.baseFiled.setCursorVisible(true);
        middleView.baseFiled.setSelection(middleView.baseFiled.getText().toString().length());
        if (middleView.stockSoftkeyboard == null) {
            middleView.stockSoftkeyboard = new MyStockSoftkeyboard((Activity) middleView.getContext(), 0);
            middleView.stockSoftkeyboard.setTargetView(middleView.baseFiled);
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
