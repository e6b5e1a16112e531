package com.wellebex.webgmu;

/**
 * Applies a pull-to-refresh switch; only "true" or "false" change it.
 */
class WebGmuActivityClosure10 implements Runnable {


    final WebGmuActivity activity;
    final String enable;

    WebGmuActivityClosure10(WebGmuActivity webgmuactivity, String s) {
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
