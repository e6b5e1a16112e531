package com.wellebex.trade.bank;

/**
 * Clears the special-transfer login popup's fields after a failed login.
 */
class FuturesBankActivityRunnableClosure implements java.lang.Runnable {
	final FuturesBankActivity activity;

	FuturesBankActivityRunnableClosure(FuturesBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Both fields are cleared so the next attempt starts from empty input.
		activity.accountInput.setText("");
		activity.passwordInput.setText("");
	}
}
