package com.wellebex.trade.bank;

import com.wellebex.trade.utils.TradeTools;

class FuturesBankActivityClosure8x1 extends FuturesBankActivity.Runnable {
	final FuturesBankActivityClosure8 owner;

	FuturesBankActivityClosure8x1(FuturesBankActivityClosure8 owner) {
		owner.activity.super();
		this.owner = owner;
	}

	@Override
	public void run() {
		// Clears both popup fields so the user can enter the login again.
		owner.activity.accountInput.setText("");
		owner.activity.passwordInput.setText("");
		TradeTools.showToast("登录失败，请重新登录");
	}

}
