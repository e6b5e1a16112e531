package com.wellebex.trade.bank;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;

class FuturesBankActivityClosure8 extends Handler {
	final FuturesBankActivity activity;

	FuturesBankActivityClosure8(FuturesBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must be an INetworkEvent; any other payload throws ClassCastException here.
		INetworkEvent event = (INetworkEvent) msg.obj;
		activity.dismissProgressDialog();
		// Success needs both a zero return code and error number "0"; either failing routes to the
		// UI-thread runnable instead of updating the session.
		if (event.getReturnCode() == 0 && event.getErrorNo().equals("0")) {
			activity.popupWindow.dismiss();
			activity.retryLogin = true;
			HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setParentSession(FuturesBankActivity.access$11900(activity, event));
			activity.handleRestart();
		} else {
			activity.runOnUiThread(new FuturesBankActivityClosure8x1(this));
		}
	}
}
