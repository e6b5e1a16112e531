/*
 * Watches the price field. Each edit raises the popup by the keyboard height and marks the price
 * field as the current input, and an empty field clears the buy, sell and close price views. After
 * each edit the text is reformatted and copied into the buy, sell and close price texts. A
 * non-empty price then refreshes the display from realtime.
 */
package com.wellebex.quote.dialog;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;

class FastBuySellKeyBoardViewPriceWatcher extends TextViewWatcher {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewPriceWatcher(FastBuySellKeyBoardView view, int integerLength, int decimalLength) {

        super(integerLength, decimalLength);
        this.keyBoardView = view;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

        super.onTextChanged(text, start, before, count);
        keyBoardView.tradeCount = keyBoardView.softKeyBoard.keyboardHeight;
        keyBoardView.setBottomMargin(keyBoardView.tradeCount);
        keyBoardView.inputEdit = keyBoardView.priceEdit;
        if ("".equals(keyBoardView.priceEdit.getText().toString())) {
            keyBoardView.fastBuyPriceView.setText("");
            keyBoardView.fastSellPriceView.setText("");
            keyBoardView.pingCangPriceText.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        super.afterTextChanged(editable);
        // The watcher detaches itself while formatInput edits the text, so that edit does not
        // re-enter this method and recurse.
        keyBoardView.priceEdit.removeTextChangedListener(this);
        formatInput(editable);
        keyBoardView.priceEdit.addTextChangedListener(this);
        // All three texts take the same typed price, so a manual price applies to buy, sell and
        // close alike.
        keyBoardView.buyPriceText = editable.toString();
        keyBoardView.sellPriceText = editable.toString();
        keyBoardView.pingPriceText = editable.toString();
        if (editable.toString().length() != 0) {
            FastBuySellKeyBoardView.updatePriceDisplayOf(keyBoardView, keyBoardView.realtime);
        }
    }

}
