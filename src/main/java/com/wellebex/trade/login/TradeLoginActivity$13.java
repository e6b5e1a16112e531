package com.wellebex.trade.login;

/**
 * Posted runnable that closes the login progress dialog.
 */
class TradeLoginActivity$13 implements Runnable {
	final TradeLoginActivity activity;

	TradeLoginActivity$13(TradeLoginActivity paramTradeLoginActivity) {
		this.activity = paramTradeLoginActivity;
	}

	@Override
	public void run() {
		this.activity.dismissLoginProcessdialog();
	}
}
