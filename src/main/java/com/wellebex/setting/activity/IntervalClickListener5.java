/*
 * Row click handler: saves 5 minutes, stored as "300" seconds under trade_timeinterval, then
 * closes with the restart notice.
 */
package com.wellebex.setting.activity;

import android.view.View;

class IntervalClickListener5 implements View.OnClickListener {

    IntervalClickListener5(TradingLockActivity a) {
    	activity = a;
    }

    final TradingLockActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.setSharedPreference(5);
        activity.finishWithRestartNotice();
    }
}
