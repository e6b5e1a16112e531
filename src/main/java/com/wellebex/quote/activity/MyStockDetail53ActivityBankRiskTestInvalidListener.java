/*
 * Handles a dialog button click for MyStockDetail53Activity by calling ForwardUtils.forward with
 * the activity and "4-6", then finishing the activity so the detail screen closes behind the
 * forwarded screen.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

import com.wellebex.common.utils.ForwardUtils;

class MyStockDetail53ActivityBankRiskTestInvalidListener implements DialogInterface.OnClickListener {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityBankRiskTestInvalidListener(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Forwarding comes first because it needs the activity as its context, and finish() only
        // runs once the forward call has returned.
        ForwardUtils.forward(activity, "4-6");
        activity.finish();
    }
}
