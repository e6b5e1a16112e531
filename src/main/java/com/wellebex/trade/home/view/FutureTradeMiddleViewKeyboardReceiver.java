package com.wellebex.trade.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.common.utils.Tool;

/**
 * Local broadcasts for the three-key panel: "dismissKeyBoard" closes the trade and code keyboards,
 * "hide_Show_portext" sets the keyboard's futures type from the current contract.
 */
class FutureTradeMiddleViewKeyboardReceiver extends BroadcastReceiver {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewKeyboardReceiver(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("dismissKeyBoard".equals(action)) {
            if (middleView.softKeyBoard != null && middleView.softKeyBoard.isKeyboardShowing()) {
                middleView.softKeyBoard.dismissPopups();
            }
            if (middleView.stockSoftkeyboard != null && middleView.stockSoftkeyboard.isShowing()) {
                middleView.stockSoftkeyboard.dismiss();
            }
        } else if ("hide_Show_portext".equals(action) && middleView.currentStock != null) {
            middleView.softKeyBoard.setFuturesType(Tool.isFuturesType(middleView.currentStock.getStockTypeCode()));
        }
    }
}
