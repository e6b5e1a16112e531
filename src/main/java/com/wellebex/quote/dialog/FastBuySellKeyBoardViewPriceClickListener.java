/*
 * Handles a tap on the price field. When realtime data is present, it reloads the keyboard's order
 * options from the current buy and sell texts and the up and down limit prices. It then requests
 * the entrust price and raises the popup.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.common.utils.Tool;

class FastBuySellKeyBoardViewPriceClickListener implements View.OnClickListener {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewPriceClickListener(FastBuySellKeyBoardView view) {
        super();
        this.keyBoardView = view;
    }

    public void onClick(View view) {
        if (keyBoardView.realtime != null) {
            // Four strings in the order buy, sell, up limit, down limit; appending to "" turns the
            // limit numbers into text.
            keyBoardView.quoteValues = (new String[] { keyBoardView.buyPriceText, keyBoardView.sellPriceText, (new StringBuilder()).append("").append(keyBoardView.realtime.getUpLimitPrice()).toString(),
                    (new StringBuilder()).append("").append(keyBoardView.realtime.getDownLimitPrice()).toString() });
            keyBoardView.softKeyBoard.setOrderOptions("open", keyBoardView.quoteValues, keyBoardView.priceOffset, keyBoardView.realtime.getUpLimitPrice(), keyBoardView.realtime.getDownLimitPrice(), keyBoardView.keyboardMode);
        }
        keyBoardView.requestEntrustPrice();
        // Uses the fixed Tool.dpToPx(265F) here, while the other input listeners use
        // softKeyBoard.keyboardHeight.
        keyBoardView.tradeCount = Tool.dpToPx(265F);
        keyBoardView.setBottomMargin(keyBoardView.tradeCount);
        keyBoardView.hideCangLayout();
    }
}
