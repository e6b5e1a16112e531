package com.wellebex.quote.activity;

import android.widget.PopupWindow;

/**
 * Unchecks the popup button when the popup is dismissed.
 */
class MyStockDetail53ActivityClosure18 implements PopupWindow.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityClosure18(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.more_btn.setChecked(false);
    }
}
