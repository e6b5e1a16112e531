package com.wellebex.main.activity;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Click listener that cancels the notification and dismisses the shared FutureTradeDialog
 * singleton.
 */
class NewPersonalInformationActivityFutureTradeConfirmListener implements View.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityFutureTradeConfirmListener(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.unbindAccount();
        FutureTradeDialog.getInstance().dismiss();
    }
}
