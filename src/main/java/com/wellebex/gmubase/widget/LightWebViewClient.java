package com.wellebex.gmubase.widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.update.H5OfflinePackManager;

import java.util.List;

/**
 * WebViewClient of the framework's web pages: opens links to an offline H5 pack
 * (*.vhost.light.com) from the local copy, remembers its WebView and tells a page-loading
 * listener set by the host.
 */
public class LightWebViewClient extends WebViewClient {

    /** Told when the page starts (true) or stops (false) loading. */
    public interface OnPageLoadingListener {
        void onLoading(boolean loading);
    }

    private WebView mClientWebView;
    private OnPageLoadingListener mPageLoadingListener;

    public LightWebViewClient() {
    }

    public LightWebViewClient(WebView webView) {
        mClientWebView = webView;
    }

    public void setPageLoadingListener(OnPageLoadingListener listener) {
        mPageLoadingListener = listener;
    }

    public OnPageLoadingListener getPageLoadingListener() {
        return mPageLoadingListener;
    }

    public void clearHistory() {
        if (mClientWebView != null) {
            mClientWebView.clearHistory();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The view is remembered here, so clearHistory also works for a client made without a
        // WebView. Before any page starts, clearHistory on such a client does nothing.
        mClientWebView = view;
        super.onPageStarted(view, url, favicon);
        // Subclass hooks run after the platform handler.
        onSinglePageStarted(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onSinglePageFinished(view, url);
    }

    /** A page (also a new "#" route of a single-page app) starts loading. */
    protected void onSinglePageStarted(WebView view, String url) {
    }

    /** A page (also a new "#" route of a single-page app) finished loading. */
    protected void onSinglePageFinished(WebView view, String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only offline-pack urls are rewritten. Element 1 of the resolved resource is the url to
        // load instead.
        if (H5OfflinePackManager.getInstance().isOfflineUrl(url)) {
            List<Object> resource = H5OfflinePackManager.getInstance().resolveLocalResource(url);
            // The redirect happens only when the local url differs from the one asked for. Loading
            // the same url would come back here again.
            if (resource != null && resource.size() > 1 && resource.get(1) != null
                    && !url.equals(resource.get(1))) {
                view.loadUrl(String.valueOf(resource.get(1)));
                // true: the load was started here, so the WebView does not load the original url.
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
