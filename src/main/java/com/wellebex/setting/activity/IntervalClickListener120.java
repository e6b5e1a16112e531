/*
 * Row click handler: saves 120 minutes, stored as "7200" seconds under trade_timeinterval, then
 * closes with the restart notice.
 */
package com.wellebex.setting.activity;

import android.view.View;

class IntervalClickListener120 implements View.OnClickListener {

    IntervalClickListener120(TradingLockActivity a) {
    	activity = a;
    }

    final TradingLockActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.setSharedPreference(120);
        activity.finishWithRestartNotice();

    }
}
