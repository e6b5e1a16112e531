package com.wellebex.webgmu;

/**
 * Applies a pull-to-refresh switch; only "true" or "false" change it.
 */
class WebGmuActivityPullRefreshSwitchRunnable implements Runnable {


    final WebGmuActivity activity;
    final String enable;

    WebGmuActivityPullRefreshSwitchRunnable(WebGmuActivity webgmuactivity, String s) {
        super();
        activity=webgmuactivity;
        enable=s;
    }

    public void run() {
        if("true".equals(enable))
            activity.setPullRefreshSwitch(true);
        else if("false".equals(enable))
            activity.setPullRefreshSwitch(false);
    }
}
