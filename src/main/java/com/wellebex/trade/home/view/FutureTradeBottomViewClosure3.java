package com.wellebex.trade.home.view;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of the bottom view; the tab switches post their data loads through it.
 */
class FutureTradeBottomViewClosure3 extends Handler {
    final FutureTradeBottomView bottomView;

    FutureTradeBottomViewClosure3(FutureTradeBottomView bottomView) {
        // Bound to the main looper, so posted loads run on the UI thread whichever thread creates
        // the handler.
        super(Looper.getMainLooper());
        this.bottomView = bottomView;
    }
}
