/*
 * Runnable that records a completed login in the account history. It builds a comma-separated
 * record and passes it, with the remember flag, to TradeAccountUtils.saveAccountHistory through
 * the given DBUtils.
 */
package com.wellebex.trade.login;

import com.wellebex.common.model.Session;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.TradeAccountUtils;

class TradeLoginActivitySaveAccountTask implements Runnable {
	final TradeLoginActivity activity;
	final Session session;
	final boolean remember;
	final DBUtils dbUtils;

	TradeLoginActivitySaveAccountTask(TradeLoginActivity activity, Session session, boolean remember, DBUtils dbUtils) {
		this.activity = activity;
		this.session = session;
		this.remember = remember;
		this.dbUtils = dbUtils;
	}

	@Override
	public void run() {
		int typeValue = this.session.getTradeType().getTypeValue();
		// Field order is account, trade type value, an empty field, the session's "trade_server",
		// then remember. For example, account 1001, type 1 and server S1 give "1001,1,,S1,true".
		String record = new StringBuilder(this.activity.accountEdit.getText().toString()).append(",").append(typeValue).append(",").append("").append(",").append(this.session.getSessionParams().get("trade_server")).append(",").append(this.remember).toString();
		TradeAccountUtils.saveAccountHistory(this.dbUtils, record, this.remember);
	}
}
