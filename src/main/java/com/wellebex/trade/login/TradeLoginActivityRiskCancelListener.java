/*
 * Cancel button of the risk notice dialog. It hides the shared FutureTradeDialog, then unticks the
 * risk confirmation checkbox so agreement is withdrawn.
 */
package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

/**
 * 取消同意风险提示
 */
class TradeLoginActivityRiskCancelListener implements View.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivityRiskCancelListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		FutureTradeDialog.getInstance().hide();
		this.activity.riskConfirmCheck.setChecked(false);
	}
}
