package com.wellebex.webgmu.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies the page's allowed orientations and hideVirtualKey flag to whatever page is current when
 * run() executes, not to the caller's page.
 */
class NativeJSAPIClosure4 implements Runnable {
    final JSONArray supportScreenOrientationJSONArray;
    final JSONObject params;

    NativeJSAPIClosure4(NativeJSAPI nativeJSAPI, JSONObject params, JSONArray supportScreenOrientationJSONArray) {
        this.params = params;
        this.supportScreenOrientationJSONArray = supportScreenOrientationJSONArray;
    }

    public void run() {
        Object currentPage = HybridCore.getInstance().getPageManager().getCurrentPage();
        // Any other page type leaves both settings untouched, with no callback.
        if (currentPage instanceof PageBaseFragment) {
            ((PageBaseFragment)currentPage).supportHideVirtualKey = this.params.optBoolean("hideVirtualKey", false);
            ((PageBaseFragment)currentPage).setSupportScreenOrientationList(this.supportScreenOrientationJSONArray);
        }
    }
}
