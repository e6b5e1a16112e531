package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Confirm button of the order confirmation: closes it and sends the order.
 */
class FutureTradeMiddleViewEntrustConfirmListener implements View.OnClickListener {
    final FutureTradeMiddleView middleView;
    final FutsEntrustConfirmPacket packet;

    FutureTradeMiddleViewEntrustConfirmListener(FutureTradeMiddleView middleView, FutsEntrustConfirmPacket packet) {
        this.middleView = middleView;
        this.packet = packet;
    }

    @Override
    public void onClick(View view) {
        FutureTradeDialog.getInstance().dismissDialog();
        RequestAPI.sendPacket(packet, middleView.requestHandler);
    }
}
