/*
 * Confirm handler for the trade dialog: closes the shared dialog, then sends the entrust-confirm
 * packet given at construction, with the view's handler passed to receive the reply.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.network.RequestAPI;

class FastBuySellKeyBoardViewConfirmClickListener implements View.OnClickListener {
    final FastBuySellKeyBoardView keyBoardView;
    /**
     * Built before the dialog opens; this listener sends it as is.
     */
    final FutsEntrustConfirmPacket packet;

    FastBuySellKeyBoardViewConfirmClickListener(FastBuySellKeyBoardView view, FutsEntrustConfirmPacket packet) {
        super();
        this.keyBoardView = view;
        this.packet = packet;
    }

    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismiss();
        RequestAPI.sendEntrustConfirm(this.packet, keyBoardView.handler);
    }
}
