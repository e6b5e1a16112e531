package com.wellebex.trade.dialog;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;

/**
 * Negative-button handler; clears the shared static dialog before notifying the listener.
 */
class TipsDialogClosure2 implements View.OnClickListener {
	final TipsDialog dialog;

	TipsDialogClosure2(TipsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Assumes sDialog is still set; a second click after it is nulled would throw.
		TipsDialog.sDialog.dismiss();
		TipsDialog.sDialog = null;
		HsConfiguration.getInstance().getRuntimeConfig().setValue("is_click_stoploss_tips", "false");
		if (this.dialog.listener != null) {
			this.dialog.listener.onCancel();
		}

	}
}
