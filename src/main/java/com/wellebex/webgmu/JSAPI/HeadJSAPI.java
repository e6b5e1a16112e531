package com.wellebex.webgmu.JSAPI;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.webgmu.WebGMUFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * head.* header and status bar control of the current page: show, alpha, colour, status bar
 * hidden, and a search header whose clicks come back to the page. The work runs on the main
 * thread.
 */
public class HeadJSAPI {

    IPluginCallback mPluginCallback;

    final ISearchHeaderCallBack searchHeaderCallBack = new SearchClickCallback(this);

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /** head.setHeader {show, alpha, statusBarHidden, statusBarStyle}. */
    public void setHeader(JSONObject params) {
        mHandler.post(new SetHeaderTask(this, params == null ? new JSONObject() : params));
    }

    /** head.setAlpha {alpha: 0..1}. */
    public void setAlpha(JSONObject params) {
        mHandler.post(new SetAlphaTask(this, params == null ? new JSONObject() : params));
    }

    /** head.setBackgroundColor {color: "#rrggbb"}. */
    public void setBackgroundColor(JSONObject params) {
        String color = params == null ? "" : params.optString("color");
        if (TextUtils.isEmpty(color)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[color]");
            }
            return;
        }
        mHandler.post(new SetBackgroundColorTask(this, color));
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** head.hideStatusBar / head.showStatusBar on the current fragment page. */
    public void hideStatusBar(JSONObject params) {
        setStatusBar(true);
    }

    public void showStatusBar(JSONObject params) {
        setStatusBar(false);
    }

    private void setStatusBar(boolean hidden) {
        Object page = HybridCore.getInstance().getPageManager().getCurrentPage();
        if (!(page instanceof PageBaseFragment)) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:当前页面不支持");
            }
            return;
        }
        mHandler.post(hidden ? new HideStatusBarTask(this, page) : new ShowStatusBarTask(this, page));
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    /** head.setSearchHeader {placeholder, ...}: clicks are sent back with keepCallback. */
    public void setSearchHeader(JSONObject params) {
        mHandler.post(new SetSearchHeaderTask(this, params));
    }

    /**
     * Hides the status bar on the given page and records it in the page config; page must be a
     * PageBaseFragment or the cast throws ClassCastException.
     */
    static class HideStatusBarTask implements Runnable {

        final HeadJSAPI headJSAPI;
        final Object page;

        HideStatusBarTask(final HeadJSAPI headJSAPI, final Object page) {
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

    /**
     * Shows the status bar again and records it; page must be a PageBaseFragment or the cast fails.
     */
    static class ShowStatusBarTask implements Runnable {

        final Object page;
        final HeadJSAPI headJSAPI;

        ShowStatusBarTask(final HeadJSAPI headJSAPI, final Object page) {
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

    /**
     * Applies one color string to header and status bar and saves it for the current page.
     */
    static class SetBackgroundColorTask implements Runnable {

        final String finalValue;
        final HeadJSAPI headJSAPI;

        SetBackgroundColorTask(final HeadJSAPI headJSAPI, final String finalValue) {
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

    /**
     * Forwards search clicks to the page as repeated success callbacks.
     */
    static class SearchClickCallback implements ISearchHeaderCallBack {

        final HeadJSAPI headJSAPI;

        SearchClickCallback(final HeadJSAPI headJSAPI) {
            this.headJSAPI = headJSAPI;
        }

        @Override
        public String searchOnClick(final String s) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", s);
                jsonObject.put("status", "click");
                // The true flag is passed on each click; mPluginCallback must be set or this throws
                // NullPointerException.
                this.headJSAPI.mPluginCallback.sendSuccessInfoJavascript(jsonObject, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sets up a custom search header on a WebGMUFragment that already has a header.
     */
    static class SetSearchHeaderTask implements Runnable {

        final JSONObject params;
        final HeadJSAPI headJSAPI;

        SetSearchHeaderTask(final HeadJSAPI headJSAPI, final JSONObject params) {
            this.headJSAPI = headJSAPI;
            this.params = params;
        }

        @Override
        public void run() {
            final Object currentPage = HybridCore.getInstance().getPageManager().getCurrentPage();
            if (currentPage instanceof WebGMUFragment) {
                if (((WebGMUFragment) currentPage).getHeader() != null) {
                    // Null params are reported as a failure, and the header and its config are left
                    // as they were.
                    if (this.params == null) {
                        if (this.headJSAPI.mPluginCallback != null) {
                            this.headJSAPI.mPluginCallback.sendFailInfoJavascript((JSONObject) null, "10002", "\u53c2\u6570\u683c\u5f0f\u4e0d\u6b63\u786e:");
                        }
                        return;
                    }
                    ((WebGMUFragment) currentPage).initCustomSearchHeader(this.params, this.headJSAPI.searchHeaderCallBack);
                    ((WebGMUFragment) currentPage).save2GmuConfig("search", this.params);
                }
            }
        }
    }

    /**
     * Applies header show, alpha, status bar hidden and status bar style from one param object, then
     * reports success.
     */
    static class SetHeaderTask implements Runnable {

        final JSONObject param;
        final HeadJSAPI headJSAPI;

        SetHeaderTask(final HeadJSAPI headJSAPI, final JSONObject param) {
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

    /**
     * Sets only the header alpha, clamped to [0, 1], and reports success.
     */
    static class SetAlphaTask implements Runnable {

        final JSONObject param;
        final HeadJSAPI headJSAPI;

        SetAlphaTask(final HeadJSAPI headJSAPI, final JSONObject param) {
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
}
