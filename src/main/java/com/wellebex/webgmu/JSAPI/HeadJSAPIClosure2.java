package com.wellebex.webgmu.JSAPI;

import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Shows the status bar again and records it; page must be a PageBaseFragment or the cast fails.
 */
class HeadJSAPIClosure2 implements Runnable {

    final Object page;
    final HeadJSAPI headJSAPI;

    HeadJSAPIClosure2(final HeadJSAPI headJSAPI, final Object page) {
        this.headJSAPI = headJSAPI;
        this.page = page;
    }

    @Override
    public void run() {
        final PageBaseFragment pageBaseFragment = (PageBaseFragment) this.page;
        pageBaseFragment.setStatusBarHidden(false);
        pageBaseFragment.save2GmuConfig("statusBarHidden", false);
    }
}
