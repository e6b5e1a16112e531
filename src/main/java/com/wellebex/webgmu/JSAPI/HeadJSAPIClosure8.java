package com.wellebex.webgmu.JSAPI;

import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards search clicks to the page as repeated success callbacks.
 */
class HeadJSAPIClosure8 implements ISearchHeaderCallBack {

    final HeadJSAPI headJSAPI;

    HeadJSAPIClosure8(final HeadJSAPI headJSAPI) {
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
