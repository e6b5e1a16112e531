package com.wellebex.webgmu;

/**
 * Applies a pull-to-refresh switch given as a string.
 */
class WebGMUFragmentClosure11 implements Runnable {


    final WebGMUFragment fragment;
    final String enable;

    WebGMUFragmentClosure11(WebGMUFragment webgmufragment, String s) {
        super();
        fragment=webgmufragment;
        enable=s;
    }

    public void run() {
        // Only the exact strings "true" and "false" act; null or any other value leaves the switch
        // as it is.
        if("true".equals(enable))
            fragment.setPullRefreshSwitch(true);
        else if("false".equals(enable))
            fragment.setPullRefreshSwitch(false);
    }
}
