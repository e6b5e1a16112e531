/*
 * Exposes reloadCurrentPage to page script through @JavascriptInterface. A call reloads the H5
 * content through the owning activity's reloadH5.
 */
package com.wellebex.webgmu;

import android.webkit.JavascriptInterface;

class WebGmuActivityLightWebClientReloadJsInterface {


    final WebGmuActivity.LightWebClient client;

    WebGmuActivityLightWebClientReloadJsInterface(WebGmuActivity.LightWebClient client) {
        super();
        this.client=client;
    }

    @JavascriptInterface
    public void reloadCurrentPage() {
        client.activity.reloadH5();
    }
}
