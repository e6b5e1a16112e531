package com.wellebex.webgmu;

/**
 * Notifies page appear only once, on the first load.
 */
class WebGmuActivityPageAppearRunnable implements Runnable {


    final WebGmuActivity activity;

    WebGmuActivityPageAppearRunnable(WebGmuActivity webgmuactivity) {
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
