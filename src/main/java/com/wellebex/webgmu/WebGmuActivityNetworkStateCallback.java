/*
 * Records the network state on the activity as a flag in mLastNetWorkStat: 0 after a connect and 1
 * after a disconnect, whatever the connection type.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.network.NetWorlStateCallBack;

class WebGmuActivityNetworkStateCallback implements NetWorlStateCallBack {


    final WebGmuActivity activity;

    WebGmuActivityNetworkStateCallback(WebGmuActivity activity) {
        super();
        this.activity=activity;
    }

    public void onConnect(String type) {
        activity.mLastNetWorkStat = 0;
    }

    public void onDisConnect(String type) {
        activity.mLastNetWorkStat = 1;
    }
}
