/*
 * Runs string-named trade actions and returns the outcome as "true" or "false": "logout" ends the
 * trade login and closes trade activities, "check" tests obj against the current session's fund
 * account, and unknown actions yield "false".
 */
package com.wellebex.trade.processor;

import android.text.TextUtils;

import com.wellebex.business.processor.OpenAPIProcessor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;

public class TradeOperationAPIProcessor implements OpenAPIProcessor {

	@Override
	public String process(String action, Object obj) {
		// A null or empty action returns "false" before any configuration is read.
		if (TextUtils.isEmpty(action)) {
			return String.valueOf(false);
		}
		boolean result = false;
		switch (action) {
			case "logout":
				HsConfiguration.getInstance().getTradeInfoConfig().setLoginState(false);
				HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
				HsActivityManager.getInstance().finishTradeActivities();
				result = true;
				break;
			case "check":
				Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
				// Without a current session the check stays false.
				if (session != null) {
					if (obj.equals(session.getFundAccount())) {
						result = true;
					}
				}
			default:
				break;
		}
		return String.valueOf(result);
	}

}
