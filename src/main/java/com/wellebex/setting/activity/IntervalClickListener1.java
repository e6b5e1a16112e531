/*
 * Row click handler: saves 1 minute, stored as "60" seconds under trade_timeinterval, then closes
 * with the restart notice.
 */
package com.wellebex.setting.activity;

import android.view.View;

class IntervalClickListener1 implements View.OnClickListener {

    IntervalClickListener1(TradingLockActivity a) {
    	activity = a;
    }

    final TradingLockActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.setSharedPreference(1);
        activity.finishWithRestartNotice();
    }
}
