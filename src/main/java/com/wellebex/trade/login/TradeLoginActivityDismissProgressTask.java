/*
 * Runnable that only delegates to the activity's dismissLoginProcessdialog.
 */
package com.wellebex.trade.login;

class TradeLoginActivityDismissProgressTask implements Runnable {
	final TradeLoginActivity activity;

	TradeLoginActivityDismissProgressTask(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.dismissLoginProcessdialog();
	}
}
