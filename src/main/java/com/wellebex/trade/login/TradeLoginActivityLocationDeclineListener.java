/*
 * Negative button of the location-permission prompt. It closes the dialog and stores
 * "login_location_is_requested" as true, like the confirm button, without requesting any
 * permission.
 */
package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.gmubase.utils.SharedPreferencesManager;

class TradeLoginActivityLocationDeclineListener implements DialogInterface.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivityLocationDeclineListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SharedPreferencesManager.setPreferenceValue("login_location_is_requested", Boolean.valueOf(true));
	}
}
