/*
 * Spinner version of the trade-type choice. When a different position is selected, it records the
 * index. If that position exists in the configured trade types, it also switches currentTradeType
 * and rebuilds the counters and saved accounts.
 */
package com.wellebex.trade.login;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.config.HsConfiguration;

class TradeLoginActivityTradeTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final TradeLoginActivity activity;

	TradeLoginActivityTradeTypeSelectedListener(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
		if (this.activity.tradeTypeIndex != position) {
			this.activity.tradeTypeIndex = position;
			// A position beyond the configured list updates only tradeTypeIndex; the trade type,
			// counters and account list stay as they were.
			if (position < HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size()) {
				this.activity.currentTradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(position);
				// The trade types and counters are set up again before the saved-account list is
				// refreshed for the selected type.
				this.activity.initTradeTypesAndCounters();
				this.activity.refreshSavedAccountList();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
