package com.wellebex.trade.login;

import android.view.View;

class TradeLoginActivityBackClickListener implements View.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivityBackClickListener(TradeLoginActivity paramTradeLoginActivity) {
		this.activity = paramTradeLoginActivity;
	}

	/**
	 * Back button: closes the login screen.
	 */
	@Override
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
