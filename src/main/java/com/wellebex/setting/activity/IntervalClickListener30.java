/*
 * Row click handler: saves 30 minutes, stored as "1800" seconds under trade_timeinterval, then
 * closes with the restart notice.
 */
package com.wellebex.setting.activity;

import android.view.View;

class IntervalClickListener30 implements View.OnClickListener {

    IntervalClickListener30(TradingLockActivity a) {
    	activity = a;
    }

    final TradingLockActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.setSharedPreference(30);
        activity.finishWithRestartNotice();

    }
}
