package com.wellebex.webgmu;

import com.wellebex.gmubase.network.NetWorlStateCallBack;

/**
 * Records network state: 0 when connected, 1 when disconnected.
 */
class WebGMUFragmentClosure14 implements NetWorlStateCallBack {


    final WebGMUFragment fragment;

    WebGMUFragmentClosure14(WebGMUFragment webgmufragment) {
        super();
        fragment=webgmufragment;
    }

    public void onConnect(String s) {
        fragment.mLastNetWorkStat = 0;
    }

    public void onDisConnect(String s) {
        fragment.mLastNetWorkStat = 1;
    }
}
