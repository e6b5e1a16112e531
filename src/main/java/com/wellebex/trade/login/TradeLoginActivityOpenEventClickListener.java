/*
 * Click listener that forwards the event string it was built with to the central event handler. It
 * appends "?showHead=false" and targets whichever activity HsActivityManager reports as on top.
 */
package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.manager.HsActivityManager;

class TradeLoginActivityOpenEventClickListener implements View.OnClickListener {
	final TradeLoginActivity activity;
	final String evt;

	TradeLoginActivityOpenEventClickListener(TradeLoginActivity activity, String evt) {
		this.activity = activity;
		this.evt = evt;
	}

	@Override
	public void onClick(View view) {
		CenterControlData controlData = new CenterControlData();
		controlData.setEvt(this.evt + "?showHead=false");
		CenterControlUtils.handleEvent(controlData, HsActivityManager.getInstance().getTopActivity());
	}
}
