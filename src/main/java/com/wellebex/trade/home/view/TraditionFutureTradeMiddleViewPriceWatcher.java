/*
 * Price-field watcher built on TextViewWatcher's integer and decimal length limits. After each
 * edit it rejects text containing the price-type character by restoring lastPriceText. Otherwise
 * it lets the base class format the input, stores the result as lastPriceText and moves the cursor
 * to the end.
 */
package com.wellebex.trade.home.view;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;

class TraditionFutureTradeMiddleViewPriceWatcher extends TextViewWatcher {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewPriceWatcher(TraditionFutureTradeMiddleView middleView, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.middleView = middleView;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text such as a price-type label is not accepted; restore the last typed price
        if (editable.toString().contains("价")) {
            // setText fires this still-attached watcher again, so the restored text goes through
            // the normal formatting path.
            this.middleView.priceEdit.setText(this.middleView.lastPriceText);
            return;
        }
        String priceText;
        super.afterTextChanged(editable);
        // The watcher is detached while formatInput edits the text; otherwise its own change would
        // call afterTextChanged again and recurse.
        this.middleView.priceEdit.removeTextChangedListener(this);
        formatInput(editable);
        this.middleView.priceEdit.addTextChangedListener(this);
        priceText = editable.toString();
        this.middleView.lastPriceText = priceText;
        int len = this.middleView.lastPriceText.length();
        if (len > 0) {
            this.middleView.priceEdit.setSelection(priceText.length());
        }
    }
}
