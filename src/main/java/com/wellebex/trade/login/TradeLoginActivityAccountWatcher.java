/*
 * Keeps the login form in step with the typed account. After each edit it fills or clears the
 * password field and the save-password toggle from a stored password. It then sets counterIndex to
 * the counter stored for that account, using accountList and accountCounterIndexes as parallel
 * lists.
 */
package com.wellebex.trade.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.common.utils.DBUtils;

class TradeLoginActivityAccountWatcher implements TextWatcher {
	final TradeLoginActivity activity;

	TradeLoginActivityAccountWatcher(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		try {
			DBUtils dBUtils = DBUtils.getInstance(this.activity.getApplicationContext());
			// The lookup key is the tradeServerMap value for the counter name now shown, followed
			// directly by the typed account.
			String passwordKey = this.activity.tradeServerMap.get(this.activity.counterTypeText.getText().toString()) + editable.toString();
			// With no stored entry, the toggle stays on and the password is empty. An empty stored
			// value turns the toggle off. Any other value is filled in. If the lookup throws, both
			// are left unchanged and the scan below still runs.
			if (dBUtils.queryPassword(passwordKey) == null) {
				this.activity.savePassword.setSelected(true);
				this.activity.passwordEdit.setText("");
			} else if ("".equals(dBUtils.queryPassword(passwordKey))) {
				this.activity.savePassword.setSelected(false);
				this.activity.passwordEdit.setText("");
			} else {
				this.activity.savePassword.setSelected(true);
				this.activity.passwordEdit.setText(dBUtils.queryPassword(passwordKey));
			}
		} catch (Exception e) {
		}
		if (this.activity.accountList.size() == 0) {
			return;
		}
		int i = 0;
		// All entries are scanned, so when duplicate accounts exist the last match decides
		// counterIndex.
		while (i < this.activity.accountList.size()) {
			if ((this.activity.accountList.get(i).equals(editable.toString()))
					&& (this.activity.counterTypeNames.size() != 0)) {
				this.activity.counterIndex = this.activity.accountCounterIndexes.get(i).intValue();
			}
			i++;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
