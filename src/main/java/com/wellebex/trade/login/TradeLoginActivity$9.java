package com.wellebex.trade.login;

import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.common.utils.Tool;

class TradeLoginActivity$9 implements BottomDialog.Dialogcallback {
	final TradeLoginActivity activity;

	TradeLoginActivity$9(TradeLoginActivity paramTradeLoginActivity) {
		this.activity = paramTradeLoginActivity;
	}

	/**
	 * Broker chosen: clears the account if the last history entry belongs to another broker, then
	 * updates the label.
	 */
	@Override
	public void dialogdo(int index) {
		this.activity.companyIndex = index;
		int i = 0;
		while ((i < this.activity.accountList.size()) && (this.activity.accountList.size() != 0)) {
			this.activity.accountCompanyIndexList.get(i).intValue();
			// Only the final entry is compared, so earlier entries with another broker do not
			// clear the account.
			if ((this.activity.accountCompanyIndexList.get(i)
					.intValue() != index) && (i == this.activity.accountList.size() - 1)) {
				this.activity.accountEdit.setText("");
			}
			i++;
		}
		if ((this.activity.companies.size() != 0) && (this.activity.companyIndex != -1)
				&& (this.activity.companyNames.size() != 0)) {
			this.activity.companyText.setText((CharSequence) this.activity.companyNames.get(index));
			this.activity.setQhysb((String) this.activity.companyNames.get(index));
		}
		// For every app except "tzyjqhysb", changing broker also clears the password.
		if (!"tzyjqhysb".equals(Tool.getAppCode())) {
			this.activity.passwordEdit.setText("");
		}
		// Registers again without unregistering first.
		this.activity.registerBroadcastReceiver();
	}
}
