package com.wellebex.business.webview;

/**
 * Web fragment whose links are routed through the center control instead of the GMU client.
 */
public class WebGMUWrapFragment extends LightWebWrapFragment {

    @Override
    protected LightWebViewClientOperation createClientOperation() {
        // Always throws, so the operation step never handles a URL here.
        return new WebGMUWrapFragment$1(this);
    }

    @Override
    protected LightWebViewClientIntercept createClientIntercept() {
        return new WebGMUWrapFragment$2(this);
    }
}
