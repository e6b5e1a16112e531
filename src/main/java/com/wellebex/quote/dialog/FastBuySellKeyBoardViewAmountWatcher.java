/*
 * Watches the amount field. On each edit it raises the popup by the keyboard height, marks the
 * amount field as the current input and keeps amountText as an integer string. An empty field sets
 * amountText to "1", and a lone zero is cleared once it is entered.
 */
package com.wellebex.quote.dialog;

import android.text.Editable;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;

class FastBuySellKeyBoardViewAmountWatcher extends TextViewWatcher {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewAmountWatcher(FastBuySellKeyBoardView view, int integerLength, int decimalLength) {
        super(integerLength, decimalLength);
        this.keyBoardView = view;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        keyBoardView.tradeCount = keyBoardView.softKeyBoard.keyboardHeight;
        keyBoardView.setBottomMargin(keyBoardView.tradeCount);
        keyBoardView.inputEdit = keyBoardView.amountEdit;
        if (text != null && text.length() > 0) {
            try {
                // Parsing drops leading zeros, so "007" becomes "7"; text that does not parse
                // leaves amountText unchanged.
                keyBoardView.amountText = String.valueOf(Integer.parseInt(text.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            keyBoardView.amountText = "1";
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = editable.toString();
        // Only a single "0" is cleared; "05" or "10" stays as typed.
        if (editable.toString().length() == 1 && "0".equals(input)) {
            editable.clear();
        }
    }
}
