package com.wellebex.trade.login;

import com.wellebex.permission.IPermissionsCallback;

/**
 * Location permission result is deliberately ignored; the login flow continues either way.
 */
class TradeLoginActivity$16$1 implements IPermissionsCallback {
	final TradeLoginActivity$16 listener;

	TradeLoginActivity$16$1(TradeLoginActivity$16 param16) {
		this.listener = param16;
	}

	@Override
	public void granted() {
	}

	@Override
	public void denied(String[] paramArrayOfString) {
	}
}
