package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog and clears hasInvalidInput so the input can be checked again.
 */
class KlineSetActivityInvalidWaterfall3DialogListener implements DialogInterface.OnClickListener {

	final KlineSetActivity activity;

	KlineSetActivityInvalidWaterfall3DialogListener(KlineSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the dialog before clearing the flag; both happen on every button press.
		dialog.dismiss();
		this.activity.hasInvalidInput = false;
	}
}
