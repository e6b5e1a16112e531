package com.wellebex.trade.login;

import android.view.View;

class TradeLoginActivity$2 implements View.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivity$2(TradeLoginActivity paramTradeLoginActivity) {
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
