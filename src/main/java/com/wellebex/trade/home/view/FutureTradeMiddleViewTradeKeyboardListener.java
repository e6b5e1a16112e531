package com.wellebex.trade.home.view;

import android.widget.EditText;

import com.wellebex.business.hswidget.softkeyboard.TradeKeyBoardListener;

/**
 * Trade-keyboard callbacks of the three-key panel: input refreshes the margin and lots, a
 * confirmed price refreshes the button prices.
 */
class FutureTradeMiddleViewTradeKeyboardListener implements TradeKeyBoardListener {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewTradeKeyboardListener(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public EditText getPriceEdit() {
        return middleView.priceEdit;
    }

    @Override
    public void onInputChanged() {
        middleView.queryDeposit();
    }

    @Override
    public void onShowChanged(boolean shown) {
    }

    @Override
    public void onInputConfirmed() {
        if (middleView.currentStock != null) {
            String price = middleView.priceEdit.getText().toString();
            middleView.updatePriceDisplay(middleView.realTimeData, price, price, price);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public String getStockName() {
        return middleView.currentStock != null ? middleView.currentStock.getStockName() : null;
    }

    @Override
    public String[] getOrderParams() {
        return middleView.priceItems;
    }

    @Override
    public boolean isTradeMode() {
        return true;
    }

    @Override
    public EditText getCodeEditText() {
        return middleView.stockNameEdit;
    }
}
