package com.wellebex.business.application;

import android.app.Activity;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.view.FutureNetStateWIndow;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.H5DataCenter;

/**
 * Quote-connection state: while the quote server is disconnected the top page shows the
 * network-state bar; it is hidden again once the connection is back.
 */
class BusinessApplicationClosure2 implements H5DataCenter.QuoteNetStateListener {

    @Override
    public void onConnecting(int state) {
    }

    @Override
    public void onConnected() {
        showState(null);
    }

    @Override
    public void onError(int code) {
        showState("行情连接异常");
    }

    @Override
    public void onDisconnected() {
        showState("行情连接已断开");
    }

    private void showState(final String message) {
        Activity top = HsActivityManager.getInstance().getTopActivity();
        // Only an AbstractBaseActivity has the state window. Other pages, or no page at all, are
        // left alone.
        if (!(top instanceof AbstractBaseActivity)) {
            return;
        }
        final AbstractBaseActivity activity = (AbstractBaseActivity) top;
        // The window is touched only on the UI thread, whatever thread the listener runs on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FutureNetStateWIndow window = activity.getFutureNetStateWIndow();
                // null means connected, so the bar is hidden if it is showing.
                if (message != null) {
                    window.show(message);
                } else if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
    }
}
