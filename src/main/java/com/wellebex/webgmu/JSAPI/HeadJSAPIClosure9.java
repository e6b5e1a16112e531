package com.wellebex.webgmu.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.webgmu.WebGMUFragment;

import org.json.JSONObject;

/**
 * Sets up a custom search header on a WebGMUFragment that already has a header.
 */
class HeadJSAPIClosure9 implements Runnable {

    final JSONObject params;
    final HeadJSAPI headJSAPI;

    HeadJSAPIClosure9(final HeadJSAPI headJSAPI, final JSONObject params) {
        this.headJSAPI = headJSAPI;
        this.params = params;
    }

    @Override
    public void run() {
        final Object currentPage = HybridCore.getInstance().getPageManager().getCurrentPage();
        if (currentPage instanceof WebGMUFragment) {
            if (((WebGMUFragment) currentPage).getHeader() != null) {
                // A failure is reported for null params, yet the header is still set up and null
                // is saved.
                if (this.params == null && this.headJSAPI.mPluginCallback != null) {
                    this.headJSAPI.mPluginCallback.sendFailInfoJavascript((JSONObject) null, "10002", "\u53c2\u6570\u683c\u5f0f\u4e0d\u6b63\u786e:");
                }
                ((WebGMUFragment) currentPage).initCustomSearchHeader(this.params, this.headJSAPI.searchHeaderCallBack);
                ((WebGMUFragment) currentPage).save2GmuConfig("search", this.params);
            }
        }
    }
}
