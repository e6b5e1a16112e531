package com.wellebex.webgmu.JSAPI;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Applies one color string to header and status bar and saves it for the current page.
 */
class HeadJSAPIClosure6 implements Runnable {

    final String finalValue;
    final HeadJSAPI headJSAPI;

    HeadJSAPIClosure6(final HeadJSAPI headJSAPI, final String finalValue) {
        this.headJSAPI = headJSAPI;
        this.finalValue = finalValue;
    }

    @Override
    public void run() {
        final PageManager pageManager = HybridCore.getInstance().getPageManager();
        // The config is saved before parsing, so a string Color.parseColor rejects is still
        // stored, then the parse throws.
        if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
            ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("backgroundColor", this.finalValue);
        } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
            ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("backgroundColor", this.finalValue);
        }
        final FragmentActivity containerActivity = pageManager.getContainerActivity(pageManager.getCurrentPage());
        if (containerActivity instanceof PageBaseActivity) {
            ((PageBaseActivity) containerActivity).getHeader().setBackgroundColor(Color.parseColor(this.finalValue));
            ((PageBaseActivity) containerActivity).setStausBarColor(Color.parseColor(this.finalValue));
        }
    }
}
