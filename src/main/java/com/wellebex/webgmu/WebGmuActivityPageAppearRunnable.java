/*
 * Sends the page-appear notice once: the first run clears mIsFirstLoad and calls notityPageAppear,
 * and later runs do nothing.
 */
package com.wellebex.webgmu;

class WebGmuActivityPageAppearRunnable implements Runnable {


    final WebGmuActivity activity;

    WebGmuActivityPageAppearRunnable(WebGmuActivity activity) {
        super();
        this.activity=activity;
    }

    public void run() {
        if(activity.mIsFirstLoad) {
            activity.mIsFirstLoad = false;
            activity.notityPageAppear();
        }
    }
}
