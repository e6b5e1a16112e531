package com.wellebex.webgmu;

/**
 * Notifies page appear only once, on the first load.
 */
class WebGmuActivityClosure11 implements Runnable {


    final WebGmuActivity activity;

    WebGmuActivityClosure11(WebGmuActivity webgmuactivity) {
        super();
        activity=webgmuactivity;
    }

    public void run() {
        if(activity.mIsFirstLoad) {
            activity.mIsFirstLoad = false;
            activity.notityPageAppear();
        }
    }
}
