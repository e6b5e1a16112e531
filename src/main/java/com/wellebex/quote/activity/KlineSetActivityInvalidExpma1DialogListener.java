package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog and clears hasInvalidInput so the input can be checked again.
 */
class KlineSetActivityInvalidExpma1DialogListener implements DialogInterface.OnClickListener {

	final KlineSetActivity activity;

	KlineSetActivityInvalidExpma1DialogListener(KlineSetActivity paramKlineSetActivity) {
		this.activity = paramKlineSetActivity;
	}

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Closes the dialog before clearing the flag; both happen on every button press.
		paramDialogInterface.dismiss();
		this.activity.hasInvalidInput = false;
	}
}
