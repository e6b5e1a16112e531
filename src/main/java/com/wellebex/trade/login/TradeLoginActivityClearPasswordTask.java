/*
 * Runnable that empties the password field and dismisses the login progress dialog, skipping
 * whichever of the two is null.
 */
package com.wellebex.trade.login;

class TradeLoginActivityClearPasswordTask implements Runnable {
	final TradeLoginActivity activity;

	TradeLoginActivityClearPasswordTask(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (this.activity.passwordEdit != null) {
			this.activity.passwordEdit.setText("");
		}
		if (this.activity.loginProcessDialog != null) {
			this.activity.loginProcessDialog.dismiss();
		}
	}
}
