/*
 * Runnable that queries the draw-line no-trigger conditions through DrawLineTradeUtils when run,
 * for example when it is posted to a handler.
 */
package com.wellebex.quote.activity;

import com.wellebex.business.utils.DrawLineTradeUtils;

class MyStockDetail53ActivityNoTriggerConditionQueryTask implements Runnable {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityNoTriggerConditionQueryTask(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DrawLineTradeUtils.queryNoTriggerCondition();
    }
}
