/*
 * Row click handler: saves 15 minutes, stored as "900" seconds under trade_timeinterval, then
 * closes with the restart notice.
 */
package com.wellebex.setting.activity;

import android.view.View;

class IntervalClickListener15 implements View.OnClickListener {

    IntervalClickListener15(TradingLockActivity a) {
    	activity = a;
    }

    final TradingLockActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.setSharedPreference(15);
        activity.finishWithRestartNotice();

    }
}
