package com.wellebex.trade.bank;

import android.os.Message;

import com.wellebex.common.network.HsHandler;

/**
 * Reply handler of the bank screen. Errors are handled by the runnable too, so every message goes
 * to it on the UI thread, bypassing HsHandler's own error handling.
 */
class FuturesBankActivityClosure2 extends HsHandler {
	final FuturesBankActivity activity;

	FuturesBankActivityClosure2(FuturesBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message is passed on as it is; the runnable handles it on the UI thread, not on this
		// handler's thread.
		activity.runOnUiThread(new FuturesBankActivityClosure2x1(this, msg));
	}

	@Override
	public void onResult(Message msg) {
	}

	@Override
	public void onFinish() {
	}
}
