package com.wellebex.trade.home.view;

import android.os.Handler;

/**
 * Event handler of the three-key panel; release() drops what is queued on it.
 */
class FutureTradeMiddleViewClosure18 extends Handler {
    /**
     * This handler overrides no handleMessage, so messages sent to it get only Handler's default
     * handling.
     */
    final FutureTradeMiddleView middleView;

    FutureTradeMiddleViewClosure18(FutureTradeMiddleView middleView) {
        this.middleView = middleView;
    }
}
