/*
 * Applies a trade type chosen in a bottom dialog. It always shows the chosen name and passes it to
 * setQhysb. Only when the index changed does it store the index and select the matching configured
 * trade type.
 */
package com.wellebex.trade.login;

import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.common.config.HsConfiguration;

class TradeLoginActivityTradeTypeDialogCallback implements BottomDialog.Dialogcallback {
	final TradeLoginActivity activity;

	TradeLoginActivityTradeTypeDialogCallback(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dialogdo(int index) {
		this.activity.tradeTypeText.setText((CharSequence) this.activity.tradeTypeNames.get(index));
		this.activity.setQhysb(this.activity.tradeTypeNames.get(index));
		if (this.activity.tradeTypeIndex != index) {
			this.activity.tradeTypeIndex = index;
			// An index past the configured list updates tradeTypeIndex but keeps the previous
			// currentTradeType.
			if (index < HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size()) {
				this.activity.currentTradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(index);
			}
		}
	}
}
