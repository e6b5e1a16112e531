package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.manager.HsActivityManager;

/**
 * Click handler that opens the given event through the central dispatcher on whatever activity is
 * currently on top.
 */
class TradeLoginActivityOpenEventClickListener implements View.OnClickListener {
	final TradeLoginActivity activity;
	final String evt;

	TradeLoginActivityOpenEventClickListener(TradeLoginActivity paramTradeLoginActivity, String paramString) {
		this.activity = paramTradeLoginActivity;
		this.evt = paramString;
	}

	@Override
	public void onClick(View paramView) {
		CenterControlData localCenterControlData = new CenterControlData();
		// The suffix is appended unconditionally, so an evt that already has a query string ends
		// up with a second "?".
		localCenterControlData.setEvt(this.evt + "?showHead=false");
		CenterControlUtils.handleEvent(localCenterControlData, HsActivityManager.getInstance().getTopActivity());
	}
}
