package com.wellebex.webgmu;

import com.wellebex.gmubase.network.NetWorlStateCallBack;

/**
 * Records network state: 0 when connected, 1 when disconnected.
 */
class WebGmuActivityNetworkStateCallback implements NetWorlStateCallBack {


    final WebGmuActivity activity;

    WebGmuActivityNetworkStateCallback(WebGmuActivity webgmuactivity) {
        super();
        activity=webgmuactivity;
    }

    public void onConnect(String s) {
        activity.mLastNetWorkStat = 0;
    }

    public void onDisConnect(String s) {
        activity.mLastNetWorkStat = 1;
    }
}
