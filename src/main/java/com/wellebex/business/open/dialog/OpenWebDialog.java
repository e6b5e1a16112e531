/*
 * Shows a web page inside a notice dialog, using the builder's content as the address. bindData
 * creates a white LightWebView that fills the content container and keeps navigation inside it. If
 * java.net.URL rejects the address, the view loads about:blank instead. When the dialog stops, the
 * web view is cleared, destroyed and released.
 */
package com.wellebex.business.open.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.business.R;
import com.wellebex.gmubase.widget.LightWebView;

import java.net.URL;

class OpenWebDialog extends OpenNoticeDialog {

    private String url;
    private LightWebView webView;

    protected OpenWebDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_web_layout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bindData() {
        LinearLayout contentContainer = (LinearLayout) findViewById(R.id.contentContainer);
        // No web view is added when no address was given or the layout has no container.
        if (url == null) {
            return;
        }

        if (contentContainer == null) {
            return;
        }

        webView = new LightWebView(getContext());
        webView.setBackgroundColor(Color.WHITE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        if (isValidUrl(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("about:blank");
        }

        contentContainer.addView(webView);
    }

    /**
     * The check only tests whether java.net.URL can parse the string, such as a known protocol in
     * valid syntax; it does not test reachability.
     */
    private boolean isValidUrl(String url) {
        boolean result = false;
        try {
            new URL(url);
            result = true;
        } catch (Exception e) {
            // malformed url: result stays false
        }
        return result;
    }

    @Override
    void setBuilder(OpenDialogBuilder builder) {
        super.setBuilder(builder);
        this.url = builder.content;
    }

    @Override
    protected void onStop() {
        super.onStop();
        presureMethod();
    }

    /**
     * History and cache are cleared, the page is blanked and the view is destroyed, then the
     * reference is dropped. The null check makes a second call do nothing.
     */
    private void presureMethod() {
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView = null;
        }
    }
}
