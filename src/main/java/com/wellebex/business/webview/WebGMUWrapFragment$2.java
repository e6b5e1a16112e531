package com.wellebex.business.webview;

import android.webkit.WebView;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.manager.HsActivityManager;

/**
 * Passes every intercepted URL to the center control as an event, labeled with the text "资讯".
 */
class WebGMUWrapFragment$2 implements LightWebViewClientIntercept {
    final WebGMUWrapFragment owner;

    WebGMUWrapFragment$2(WebGMUWrapFragment owner) {
        this.owner = owner;
    }

            @Override
            public void interceptUrl(WebView view, String url) {
                CenterControlData data = new CenterControlData();
                data.setEvt(url);
                data.setText("资讯");
                // The top activity is used as context, so it must exist when a link is tapped.
                CenterControlUtils.handleEvent(data, HsActivityManager.getInstance().getTopActivity());
            }
}
