/*
 * Cancel handler for the trade dialog: clears amountExceedsLimit so a later entrust reply cannot
 * trigger the follow-up order in the trade handler, then dismisses the shared dialog.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

class FastBuySellKeyBoardViewCancelClickListener implements View.OnClickListener {
    final FastBuySellKeyBoardView keyBoardView;

    FastBuySellKeyBoardViewCancelClickListener(FastBuySellKeyBoardView view) {
        super();
        this.keyBoardView = view;
    }

    public void onClick(View view) {
        keyBoardView.amountExceedsLimit = false;
        FutureTradeDialog.getInstance().dismiss();
    }
}
