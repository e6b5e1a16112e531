package com.wellebex.trade.home.view;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;

/**
 * Contract field watcher: an empty field clears the quote and stops the push; other valid text
 * starts a code search whose result fills the drop-down.
 */
class FutureTradeMiddleViewCodeWatcher extends TextViewWatcher {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewCodeWatcher(FutureTradeMiddleView middleView, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.middleView = middleView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        String text = editable.toString().trim();
        if (text.length() == 0) {
            middleView.realTimeData = null;
            middleView.unregisterAutoPush();
            middleView.resetFields();
            return;
        }
        middleView.inputChanged = true;
        if (!Tool.isInvalidInput(text)) {
            H5DataCenter.getInstance().requestStockInfoFiltered(text, false, 0, middleView.quoteHandler, null);
        }
    }
}
