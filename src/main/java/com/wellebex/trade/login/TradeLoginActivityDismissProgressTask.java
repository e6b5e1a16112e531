package com.wellebex.trade.login;

/**
 * Posted runnable that closes the login progress dialog.
 */
class TradeLoginActivityDismissProgressTask implements Runnable {
	final TradeLoginActivity activity;

	TradeLoginActivityDismissProgressTask(TradeLoginActivity paramTradeLoginActivity) {
		this.activity = paramTradeLoginActivity;
	}

	@Override
	public void run() {
		this.activity.dismissLoginProcessdialog();
	}
}
