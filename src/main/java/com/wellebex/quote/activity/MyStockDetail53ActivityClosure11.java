package com.wellebex.quote.activity;

import com.wellebex.business.utils.DrawLineTradeUtils;

/**
 * Runs the draw-line trade condition query as a posted task.
 */
class MyStockDetail53ActivityClosure11 implements Runnable {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityClosure11(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DrawLineTradeUtils.queryNoTriggerCondition();
    }
}
