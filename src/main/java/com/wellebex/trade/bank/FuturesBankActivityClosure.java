package com.wellebex.trade.bank;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;

/**
 * Confirm button of the "no bank" notice: the screen has nothing to do, so it closes.
 */
class FuturesBankActivityClosure implements View.OnClickListener {
	final FuturesBankActivity activity;

	FuturesBankActivityClosure(FuturesBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The dialog is dismissed before finish so it is not left on the closing screen.
		FutureTradeDialog.getInstance().dismiss();
		activity.finish();
	}
}
