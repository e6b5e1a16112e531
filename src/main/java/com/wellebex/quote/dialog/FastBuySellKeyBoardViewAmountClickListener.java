/*
 * Reacts to a tap on the amount field by routing keyboard input there, requesting the entrust
 * price, raising the popup by the keyboard height and hiding the position layout.
 */
package com.wellebex.quote.dialog;

import android.view.View;

class FastBuySellKeyBoardViewAmountClickListener implements View.OnClickListener {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewAmountClickListener(FastBuySellKeyBoardView view) {
        super();
        this.keyBoardView = view;
    }

    public void onClick(View view) {
        keyBoardView.softKeyBoard.bindTargetEdit(keyBoardView.amountEdit);
        keyBoardView.requestEntrustPrice();
        keyBoardView.tradeCount = keyBoardView.softKeyBoard.keyboardHeight;
        keyBoardView.setBottomMargin(keyBoardView.tradeCount);
        keyBoardView.hideCangLayout();
    }

}
