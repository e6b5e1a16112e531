/*
 * Applies a counter chosen in a bottom dialog. It records the index, may clear the account, shows
 * the counter name and passes it to setQhysb. It clears the password unless the app code is
 * "tzyjqhysb", then refreshes the saved accounts.
 */
package com.wellebex.trade.login;

import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.common.utils.Tool;

class TradeLoginActivityBrokerDialogCallback implements BottomDialog.Dialogcallback {
	final TradeLoginActivity activity;

	TradeLoginActivityBrokerDialogCallback(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dialogdo(int index) {
		this.activity.counterIndex = index;
		int i = 0;
		while ((i < this.activity.accountList.size()) && (this.activity.accountList.size() != 0)) {
			this.activity.accountCounterIndexes.get(i).intValue();
			// The test only passes at the last list entry. The account is cleared when the final
			// saved account's counter differs from the chosen index.
			if ((this.activity.accountCounterIndexes.get(i)
					.intValue() != index) && (i == this.activity.accountList.size() - 1)) {
				this.activity.accountEdit.setText("");
			}
			i++;
		}
		if ((this.activity.counterTypeNames.size() != 0) && (this.activity.counterIndex != -1)
				&& (this.activity.counterTypeNames.size() != 0)) {
			this.activity.counterTypeText.setText(this.activity.counterTypeNames.get(index));
			this.activity.setQhysb(this.activity.counterTypeNames.get(index));
		}
		if (!"tzyjqhysb".equals(Tool.getAppCode())) {
			this.activity.passwordEdit.setText("");
		}
		// Refreshes the saved-account list for the chosen broker.
		this.activity.refreshSavedAccountList();
	}
}
