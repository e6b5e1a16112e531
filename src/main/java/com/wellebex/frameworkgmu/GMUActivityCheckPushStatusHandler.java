package com.wellebex.frameworkgmu;

import android.os.Handler;
import android.os.Message;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.manager.HybridCore;

/** Rechecks every 200 ms until the push service has stopped, then closes all pages and exits. */
class GMUActivityCheckPushStatusHandler extends Handler {
    final GMUActivity activity;

    GMUActivityCheckPushStatusHandler(GMUActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (AbstractPushManager.getInstance() == null || AbstractPushManager.getInstance().isStop()) {
            HybridCore.getInstance().getPageManager().clearAllPages();
            System.exit(0);
        } else {
            sendEmptyMessageDelayed(msg.what, 200);
        }
    }
}
