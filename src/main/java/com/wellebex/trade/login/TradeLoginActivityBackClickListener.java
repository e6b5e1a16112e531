/*
 * Closes the login activity by finishing it when the back control is clicked.
 */
package com.wellebex.trade.login;

import android.view.View;

class TradeLoginActivityBackClickListener implements View.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivityBackClickListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
