/*
 * Settings button of the denied-permission alert. It opens the app's system settings for the
 * activity held by the owning permission callback, then dismisses the alert.
 */
package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.common.constant.IntentTools;

class TradeLoginActivityOpenSettingsListener implements DialogInterface.OnClickListener {
	final TradeLoginActivityOpenAccountPermissionsCallback permissionCallback;

	TradeLoginActivityOpenSettingsListener(TradeLoginActivityOpenAccountPermissionsCallback param11) {
		this.permissionCallback = param11;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		IntentTools.openAppSettings(this.permissionCallback.activity);
		dialog.dismiss();
	}
}
