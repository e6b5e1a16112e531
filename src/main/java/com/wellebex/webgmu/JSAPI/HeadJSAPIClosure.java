package com.wellebex.webgmu.JSAPI;

import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Hides the status bar on the given page and records it in the page config; page must be a
 * PageBaseFragment or the cast throws ClassCastException.
 */
class HeadJSAPIClosure implements Runnable {

    final HeadJSAPI headJSAPI;
    final Object page;

    HeadJSAPIClosure(final HeadJSAPI headJSAPI, final Object page) {
        this.headJSAPI = headJSAPI;
        this.page = page;
    }

    @Override
    public void run() {
        final PageBaseFragment pageBaseFragment = (PageBaseFragment) this.page;
        pageBaseFragment.setStatusBarHidden(true);
        pageBaseFragment.save2GmuConfig("statusBarHidden", true);
    }
}
