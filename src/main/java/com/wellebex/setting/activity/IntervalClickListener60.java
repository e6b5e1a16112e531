/*
 * Row click handler: saves 60 minutes, stored as "3600" seconds under trade_timeinterval, then
 * closes with the restart notice.
 */
package com.wellebex.setting.activity;

import android.view.View;

class IntervalClickListener60 implements View.OnClickListener {

    IntervalClickListener60(TradingLockActivity a) {
    	activity = a;
    }

    final TradingLockActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.setSharedPreference(60);
        activity.finishWithRestartNotice();

    }
}
