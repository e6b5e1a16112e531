/*
 * Sets the activity's pull-to-refresh switch from a string flag.
 */
package com.wellebex.webgmu;

class WebGmuActivityPullRefreshSwitchRunnable implements Runnable {


    final WebGmuActivity activity;
    final String enable;

    WebGmuActivityPullRefreshSwitchRunnable(WebGmuActivity activity, String enable) {
        super();
        this.activity=activity;
        this.enable=enable;
    }

    public void run() {
        // Only the exact strings "true" and "false" have an effect. Any other value, including
        // null, leaves the switch unchanged.
        if("true".equals(enable))
            activity.setPullRefreshSwitch(true);
        else if("false".equals(enable))
            activity.setPullRefreshSwitch(false);
    }
}
