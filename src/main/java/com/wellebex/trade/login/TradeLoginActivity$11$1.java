package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.common.constant.IntentTools;

/**
 * "去开启" button: sends the user to the app's system settings page, then closes the dialog.
 */
class TradeLoginActivity$11$1 implements DialogInterface.OnClickListener {
	final TradeLoginActivity$11 permissionCallback;

	TradeLoginActivity$11$1(TradeLoginActivity$11 param11) {
		this.permissionCallback = param11;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		IntentTools.openAppSettings(this.permissionCallback.activity);
		dialog.dismiss();
	}
}
