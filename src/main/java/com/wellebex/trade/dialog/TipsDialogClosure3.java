package com.wellebex.trade.dialog;

import android.view.View;

import com.wellebex.common.config.HsConfiguration;

/**
 * Positive-button handler; same teardown as the negative one, then notifies onPositiveClick.
 */
class TipsDialogClosure3 implements View.OnClickListener {
	final TipsDialog dialog;

	TipsDialogClosure3(TipsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Assumes sDialog is still set; nulling it lets the next show create a fresh dialog.
		TipsDialog.sDialog.dismiss();
		TipsDialog.sDialog = null;
		HsConfiguration.getInstance().getRuntimeConfig().setValue("is_click_stoploss_tips", "false");
		if (this.dialog.listener != null) {
			this.dialog.listener.onConfirm();
		}

	}
}
