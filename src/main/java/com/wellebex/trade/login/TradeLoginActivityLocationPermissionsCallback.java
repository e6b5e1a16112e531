/*
 * Receives the outcome of the location-permission request started by the confirm listener; granted
 * and denied both take no action here.
 */
package com.wellebex.trade.login;

import com.wellebex.permission.IPermissionsCallback;

class TradeLoginActivityLocationPermissionsCallback implements IPermissionsCallback {
	final TradeLoginActivityLocationConfirmListener listener;

	TradeLoginActivityLocationPermissionsCallback(TradeLoginActivityLocationConfirmListener param16) {
		this.listener = param16;
	}

	@Override
	public void granted() {
	}

	@Override
	public void denied(String[] permissions) {
	}
}
