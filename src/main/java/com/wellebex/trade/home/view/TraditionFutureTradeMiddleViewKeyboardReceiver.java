/*
 * Broadcast receiver bound to the middle view that reacts to two action strings; any other action
 * is ignored. The dismiss action closes the amount keyboard and the contract keyboard if either is
 * showing. The show-or-hide action recomputes the amount keyboard's futures mode from the loaded
 * stock's type code.
 */
package com.wellebex.trade.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.common.utils.Tool;

class TraditionFutureTradeMiddleViewKeyboardReceiver extends BroadcastReceiver {
    final TraditionFutureTradeMiddleView middleView;

    TraditionFutureTradeMiddleViewKeyboardReceiver(TraditionFutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if ("dismissKeyBoard".equals(intentAction)) {
            // Each keyboard is closed only when it exists and is showing, so a repeated broadcast
            // does nothing once both are closed.
            if (this.middleView.numericKeyBoard != null && this.middleView.numericKeyBoard.isKeyboardShowing()) {
                this.middleView.numericKeyBoard.dismissPopups();
            }
            if (this.middleView.stockKeyBoard != null && this.middleView.stockKeyBoard.isShowing()) {
                this.middleView.stockKeyBoard.dismiss();
            }
        } else if ("hide_Show_portext".equals(intentAction) && this.middleView.stock != null) {
            // Only stock is null-checked here; the amount keyboard exists from the view's start.
            this.middleView.numericKeyBoard.setFuturesType(Tool.isFuturesType(this.middleView.stock.getStockTypeCode()));
        }
    }
}
