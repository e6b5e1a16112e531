package com.wellebex.business.application;

import android.app.Activity;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.Tool;

/**
 * Runs on the UI thread after a token error: shows the server's message in a confirm-only dialog
 * whose button closes it and logs in again.
 */
class BusinessApplicationClosure1x1 implements Runnable {

    final MacsNetManager.DotokenError listener;
    final Activity activity;
    final INetworkEvent event;

    BusinessApplicationClosure1x1(MacsNetManager.DotokenError listener, Activity activity, INetworkEvent event) {
        this.listener = listener;
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        // Uses the default text when there is no event or the event carries no message.
        String message = event == null ? null : event.getErrorInfo();
        if (Tool.isEmpty((CharSequence) message)) {
            message = "登录已失效，请重新登录";
        }
        FutureTradeDialog.getInstance().show(activity, FutureTradeDialog.TYPE_CONFIRM_ONLY, message);
        // The closing click handler is attached only when the dialog has a confirm button.
        if (FutureTradeDialog.getInstance().getConfirmButton() != null) {
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new BusinessApplicationClosure1x1x1(this));
        }
    }
}
