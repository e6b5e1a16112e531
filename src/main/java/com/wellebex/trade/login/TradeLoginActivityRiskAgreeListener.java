/*
 * Agree button of the risk notice dialog. It ticks the activity's risk confirmation checkbox, then
 * hides the shared FutureTradeDialog instance.
 */
package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * 确认同意风险提示
 */
class TradeLoginActivityRiskAgreeListener implements View.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivityRiskAgreeListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.riskConfirmCheck.setChecked(true);
		FutureTradeDialog.getInstance().hide();
	}
}
