/*
 * Reacts only to a K-line period button being checked, passing the button's text as the period
 * label to both changeKlineTime and the nav title.
 */
package com.wellebex.quote.activity;

import android.widget.CompoundButton;

/**
 * K线周期选择事件
 */
class MyStockDetail53ActivityKlinePeriodCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityKlinePeriodCheckListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String period = buttonView.getText().toString();
            activity.changeKlineTime(period);
            activity.chageNavTitle(period);
        }
    }
}
