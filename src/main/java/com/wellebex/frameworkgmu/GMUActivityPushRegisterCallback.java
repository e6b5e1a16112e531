/*
 * Logs the push manager's registration result under the tag "gmuactivity" and does nothing else
 * with it.
 */
package com.wellebex.frameworkgmu;

import com.wellebex.gmubase.Interface.HLPushRegisterCallBack;
import com.wellebex.gmubase.utils.LogUtils;

class GMUActivityPushRegisterCallback implements HLPushRegisterCallBack {
    final GMUActivity activity;

    GMUActivityPushRegisterCallback(GMUActivity activity) {
        this.activity = activity;
    }

    public void onResult(String result) {
        LogUtils.d("gmuactivity", "init push manager result:" + result);
    }
}
