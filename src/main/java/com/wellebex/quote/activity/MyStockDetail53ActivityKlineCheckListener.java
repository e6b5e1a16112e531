/*
 * Resets the K-line view's offset when a checkbox is unchecked, so the chart returns to its
 * default position the next time it is shown.
 */
package com.wellebex.quote.activity;

import android.widget.CompoundButton;

class MyStockDetail53ActivityKlineCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityKlineCheckListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Checking the box does nothing. Unchecking it only resets the offset when both the
        // adapter and its K-line view exist.
        if (!isChecked && activity.adapter != null && activity.adapter.getKlineView() != null) {
            activity.adapter.getKlineView().resetKlineOffset();
        }
    }
}
