package com.wellebex.trade.home.view;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;

/**
 * Price field watcher: a price-type label (…价) is kept as it is; a typed price is cut to the
 * digit limits, and the button prices follow it.
 */
class FutureTradeMiddleViewPriceWatcher extends TextViewWatcher {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewPriceWatcher(FutureTradeMiddleView middleView, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.middleView = middleView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (!editable.toString().contains("价")) {
            // Detached while formatting so that the cut does not call this watcher again.
            middleView.priceEdit.removeTextChangedListener(this);
            formatInput(editable);
            middleView.priceEdit.addTextChangedListener(this);
            middleView.priceEdit.setSelection(editable.length());
        }
        if (middleView.currentStock != null) {
            String price = editable.toString();
            middleView.updatePriceDisplay(middleView.realTimeData, price, price, price);
        }
    }
}
