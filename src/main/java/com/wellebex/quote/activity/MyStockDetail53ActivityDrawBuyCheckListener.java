/*
 * Ties a checkbox to the fenshi view of the activity's adapter, so checking it makes the chart
 * interactive and unchecking it turns that off.
 */
package com.wellebex.quote.activity;

import android.widget.CompoundButton;

import com.wellebex.quote.trend.StockFenshiView;

class MyStockDetail53ActivityDrawBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityDrawBuyCheckListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The adapter and its fenshi view may not exist yet; in that case the toggle is ignored
        // and the chart state does not change.
        if (activity.adapter != null) {
            StockFenshiView fenshiView = activity.adapter.getFenshiView();
            if (fenshiView != null) {
                fenshiView.setInteractive(isChecked);
            }
        }
    }
}
