/*
 * When the K-line period dialog is dismissed, copies the nav title, where the period listener
 * wrote the chosen label, into currentCycle, unchecks the period button and drops the dialog
 * reference.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * K线周期Dialog Dismiss
 */
class MyStockDetail53ActivityKlinePeriodDialogCloseListener implements DialogInterface.OnDismissListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityKlinePeriodDialogCloseListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.currentCycle = activity.nav_title.getText().toString();
        activity.Ktime_button.setChecked(false);
        activity.ktimeDialog = null;
    }
}
