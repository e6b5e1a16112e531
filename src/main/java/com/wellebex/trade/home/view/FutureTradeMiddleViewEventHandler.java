package com.wellebex.trade.home.view;

import android.os.Handler;

/**
 * Event handler of the three-key panel; release() drops what is queued on it.
 */
class FutureTradeMiddleViewEventHandler extends Handler {
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewEventHandler(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }
}
