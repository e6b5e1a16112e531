/*
 * Opens the risk terms dialog on click. It records in the default shared preferences that the
 * dialog was shown by storing "1" under "is_fengxian_show".
 */
package com.wellebex.trade.login;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

/**
 * 风险提示弹窗
 */
class TradeLoginActivityRiskNoticeClickListener implements View.OnClickListener {
	final TradeLoginActivity activity;

	TradeLoginActivityRiskNoticeClickListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Every condition must hold: a non-blank user id in the runtime config, a ticked risk
		// checkbox, and a riskTermUrl that is neither null nor empty. Otherwise the click does
		// nothing and nothing is stored.
		if ((!Tool.isTrimEmpty(HsConfiguration.getInstance().getRuntimeConfig().getUserId())) && (this.activity.riskConfirmCheck.isChecked()) && (this.activity.riskTermUrl != null) && (!"".equals(this.activity.riskTermUrl))) {
			this.activity.showRiskTermDialog(view);
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext()).edit();
			editor.putString("is_fengxian_show", "1");
			editor.apply();
		}
	}
}
