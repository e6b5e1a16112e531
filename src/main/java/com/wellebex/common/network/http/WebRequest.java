package com.wellebex.common.network.http;

import android.text.TextUtils;

/** A request to an API of the web or TDC server: the server address followed by the API name. */
public class WebRequest extends HsHttpRequest {
    private final String apiName;

    public WebRequest(String apiName, String url) {
        this.apiName = apiName == null ? "" : apiName;
        setUrl(url);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + apiName;
    }

    public void setAppKey(String appKey) {
        // A null or empty key adds no app_key parameter.
        if (!TextUtils.isEmpty(appKey)) {
            addParam("app_key", appKey);
        }
    }
}
