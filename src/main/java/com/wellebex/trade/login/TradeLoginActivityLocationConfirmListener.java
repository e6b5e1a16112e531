/*
 * Positive button of the location-permission prompt. It first stores "login_location_is_requested"
 * as true, the same flag the decline button sets. It then closes the dialog and requests location
 * permissions, passing a callback that holds this listener.
 */
package com.wellebex.trade.login;

import android.content.DialogInterface;

import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.permission.PermissionUtils;

/**
 * 申请位置信息权限
 */
class TradeLoginActivityLocationConfirmListener implements DialogInterface.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivityLocationConfirmListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferencesManager.setPreferenceValue("login_location_is_requested", Boolean.valueOf(true));
		dialog.dismiss();
		PermissionUtils.requestLocationPermissions(this.activity, new TradeLoginActivityLocationPermissionsCallback(this));
	}
}
