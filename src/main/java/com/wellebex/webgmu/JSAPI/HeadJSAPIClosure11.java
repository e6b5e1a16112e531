package com.wellebex.webgmu.JSAPI;

import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONObject;

/**
 * Sets only the header alpha, clamped to [0, 1], and reports success.
 */
class HeadJSAPIClosure11 implements Runnable {

    final JSONObject param;
    final HeadJSAPI headJSAPI;

    HeadJSAPIClosure11(final HeadJSAPI headJSAPI, final JSONObject param) {
        this.headJSAPI = headJSAPI;
        this.param = param;
    }

    @Override
    public void run() {
        final PageManager pageManager = HybridCore.getInstance().getPageManager();
        final FragmentActivity containerActivity = pageManager.getContainerActivity(pageManager.getCurrentPage());
        NavBarLayout header;
        if (containerActivity instanceof PageBaseActivity) {
            header = ((PageBaseActivity) containerActivity).getHeader();
        } else {
            header = null;
        }
        if (header == null) {
            return;
        }
        // clamp alpha into [0, 1], treating NaN as 0
        double alpha = this.param.optDouble("alpha");
        // optDouble returns NaN when "alpha" is missing or not numeric; NaN slips past both
        // comparisons, so it becomes 0.
        if (new Double(alpha).isNaN()) {
            alpha = 0.0;
        }
        if (alpha > 1.0) {
            alpha = 1.0;
        }
        if (alpha < 0.0) {
            alpha = 0.0;
        }
        // 0 is View.VISIBLE; a hidden header keeps its alpha, and nothing is saved.
        if (header.getVisibility() == 0) {
            header.setAlpha((float) alpha);
            ((PageBaseActivity) containerActivity).getBaseLayout().getfillEmptyPostionView().setAlpha((float) alpha);
            // -16777216 is opaque black; a black status bar keeps its own alpha.
            if (((PageBaseActivity) containerActivity).getBaseLayout().getStausBarColor() != -16777216) {
                ((PageBaseActivity) containerActivity).getBaseLayout().getStatusbarContent().setAlpha((float) alpha);
            }
            if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255.0));
            } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255.0));
            }
        }
        if (this.headJSAPI.mPluginCallback != null) {
            this.headJSAPI.mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }
}
