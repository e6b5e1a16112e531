/*
 * Fragment variant where no URL is handled by the client operation. Every intercepted URL goes to
 * the center-control event handler instead. createClientOperation and createClientIntercept supply
 * the two plug-in objects to LightWebWrapFragment.
 */
package com.wellebex.business.webview;

import android.webkit.WebView;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.manager.HsActivityManager;

public class WebGMUWrapFragment extends LightWebWrapFragment {

    @Override
    protected LightWebViewClientOperation createClientOperation() {
        return new UnhandledClientOperation(this);
    }

    @Override
    protected LightWebViewClientIntercept createClientIntercept() {
        return new CenterControlIntercept(this);
    }

    static class UnhandledClientOperation extends LightWebViewClientOperation {
        final WebGMUWrapFragment owner;

        UnhandledClientOperation(WebGMUWrapFragment owner) {
            this.owner = owner;
        }

        @Override
        public void interceptUrl(WebView view, String url) throws Exception {
            // Always throws, whatever the URL, so this operation never handles anything.
            throw new Exception();
        }
    }

    static class CenterControlIntercept implements LightWebViewClientIntercept {
        final WebGMUWrapFragment owner;

        CenterControlIntercept(WebGMUWrapFragment owner) {
            this.owner = owner;
        }

        @Override
        public void interceptUrl(WebView view, String url) {
            // Wraps the URL as a center-control event labelled "资讯". The current top activity
            // handles it, so the outcome depends on what that event string names.
            CenterControlData data = new CenterControlData();
            data.setEvt(url);
            data.setText("资讯");
            CenterControlUtils.handleEvent(data, HsActivityManager.getInstance().getTopActivity());
        }
    }
}
