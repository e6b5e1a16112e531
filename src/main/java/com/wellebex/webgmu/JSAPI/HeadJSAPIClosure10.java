package com.wellebex.webgmu.JSAPI;

import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONObject;

/**
 * Applies header show, alpha, status bar hidden and status bar style from one param object, then
 * reports success.
 */
class HeadJSAPIClosure10 implements Runnable {

    final JSONObject param;
    final HeadJSAPI headJSAPI;

    HeadJSAPIClosure10(final HeadJSAPI headJSAPI, final JSONObject param) {
        this.headJSAPI = headJSAPI;
        this.param = param;
    }

    @Override
    public void run() {
        final PageManager pageManager = HybridCore.getInstance().getPageManager();
        final FragmentActivity containerActivity = pageManager.getContainerActivity(pageManager.getCurrentPage());
        boolean isPageBaseActivity = containerActivity instanceof PageBaseActivity;
        final NavBarLayout header;
        if (isPageBaseActivity) {
            header = ((PageBaseActivity) containerActivity).getHeader();
        } else {
            header = null;
        }
        // Without a PageBaseActivity container there is no header, so nothing is changed, saved or
        // reported back.
        if (header == null) {
            return;
        }
        // A missing or non-boolean "show" reads as false, which hides the header.
        final boolean show = this.param.optBoolean("show");
        if (show) {
            // 0 is View.VISIBLE and 8 is View.GONE; the filler view under the header follows the
            // header so the layout stays consistent.
            header.setVisibility(0);
            ((PageBaseActivity) containerActivity).getBaseLayout().getfillEmptyPostionView().setVisibility(0);
        } else {
            header.setVisibility(8);
            ((PageBaseActivity) containerActivity).getBaseLayout().getfillEmptyPostionView().setVisibility(8);
        }
        if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
            ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("show", show);
        } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
            ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("show", show);
        }
        if (this.param.has("alpha")) {
            NavBarLayout alphaHeader;
            if (isPageBaseActivity) {
                alphaHeader = ((PageBaseActivity) containerActivity).getHeader();
            } else {
                alphaHeader = null;
            }
            // Returning here also skips the status bar settings and the success callback below.
            if (alphaHeader == null) {
                return;
            }
            // clamp alpha into [0, 1], treating NaN as 0
            double alpha = this.param.optDouble("alpha");
            // optDouble yields NaN when "alpha" is not numeric, and NaN passes both range checks,
            // so it is mapped to 0 first.
            if (new Double(alpha).isNaN()) {
                alpha = 0.0;
            }
            if (alpha > 1.0) {
                alpha = 1.0;
            }
            if (alpha < 0.0) {
                alpha = 0.0;
            }
            // Alpha is applied and saved only while the header is visible; a header hidden just
            // above keeps its old alpha.
            if (alphaHeader.getVisibility() == 0) {
                alphaHeader.setAlpha((float) alpha);
                ((PageBaseActivity) containerActivity).getBaseLayout().getfillEmptyPostionView().setAlpha((float) alpha);
                // -16777216 is opaque black (0xFF000000); the status bar content is faded only
                // when the status bar has another color.
                if (((PageBaseActivity) containerActivity).getBaseLayout().getStausBarColor() != -16777216) {
                    ((PageBaseActivity) containerActivity).getBaseLayout().getStatusbarContent().setAlpha((float) alpha);
                }
                // Saved as 0..255, e.g. alpha 0.5 gives "127" because the cast truncates.
                if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                    ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255.0));
                } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                    ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255.0));
                }
            }
        }
        final Object currentPage = pageManager.getCurrentPage();
        // An explicit JSON null is skipped rather than read as false.
        if (this.param.has("statusBarHidden") && !this.param.isNull("statusBarHidden")) {
            final boolean statusBarHidden = this.param.optBoolean("statusBarHidden", false);
            if (currentPage instanceof PageBaseFragment) {
                final PageBaseFragment pageBaseFragment = (PageBaseFragment) currentPage;
                // For a fragment, the status bar is changed only when its host activity is a
                // PageBaseActivity.
                if (pageBaseFragment.getActivity() instanceof PageBaseActivity) {
                    ((PageBaseActivity) pageBaseFragment.getActivity()).setStatusBarHidden(statusBarHidden);
                    pageBaseFragment.save2GmuConfig("statusBarHidden", statusBarHidden);
                }
            } else if (currentPage instanceof PageBaseActivity) {
                ((PageBaseActivity) currentPage).setStatusBarHidden(statusBarHidden);
                ((PageBaseActivity) currentPage).save2GmuConfig("statusBarHidden", statusBarHidden);
            }
        }
        // Only "black" and "white" have an effect; any other value, or an empty one, changes
        // nothing.
        if (this.param.has("statusBarStyle")) {
            final String statusBarStyle = this.param.optString("statusBarStyle", "");
            if (currentPage instanceof PageBaseFragment) {
                final PageBaseFragment styleFragment = (PageBaseFragment) currentPage;
                if (statusBarStyle.equals("black")) {
                    // -16777216 is opaque black and -1 is opaque white.
                    styleFragment.setStausBarTextColor(-16777216);
                    styleFragment.save2GmuConfig("statusBarStyle", "black");
                } else if (statusBarStyle.equals("white")) {
                    styleFragment.setStausBarTextColor(-1);
                    styleFragment.save2GmuConfig("statusBarStyle", "white");
                }
            } else if (currentPage instanceof PageBaseActivity) {
                if (statusBarStyle.equals("black")) {
                    ((PageBaseActivity) currentPage).setStausBarTextColor(-16777216);
                    ((PageBaseActivity) currentPage).save2GmuConfig("statusBarStyle", "black");
                } else if (statusBarStyle.equals("white")) {
                    ((PageBaseActivity) currentPage).setStausBarTextColor(-1);
                    ((PageBaseActivity) currentPage).save2GmuConfig("statusBarStyle", "white");
                }
            }
        }
        if (this.headJSAPI.mPluginCallback != null) {
            this.headJSAPI.mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }
}
