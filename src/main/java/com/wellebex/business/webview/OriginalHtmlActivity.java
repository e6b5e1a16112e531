package com.wellebex.business.webview;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.utils.StatusBarUitl;

/**
 * Plain activity that shows the URL from the "key_url" intent extra under a header. onCreate sizes
 * the header for the status bar and sets its back button and title. It then sets up the WebView
 * before loading, so the settings apply to the first page. If the extra is missing, the WebView
 * stays empty. onDestroy tears the WebView down and clears its reference.
 */
public class OriginalHtmlActivity extends AppCompatActivity {
    private WebView webView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.html_activity_with_header);

        WinnerHeaderView header = (WinnerHeaderView) findViewById(R.id.winner_title_header);
        applyHeaderLayout(header);

        header.setOnHeaderListener(new HeaderBackListener(this));

        header.setTitle(getActivityTitle());

        initWebView();

        String url = getIntent().getStringExtra("key_url");
        // Returning here skips only loading; the header and WebView are already set up.
        if(url == null){
            return ;
        }
        webView.loadUrl(url);
    }

    private void initWebView() {
        webView = (WebView) this.findViewById(R.id.help_contents);
        // Removes these JavaScript bridges by name, so page scripts cannot reach them if the
        // WebView has them registered.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        // With wide viewport and overview mode, a page without a viewport tag is laid out at
        // desktop width and zoomed out to fit the screen.
        settings.setUseWideViewPort(true); // 关键点
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = webView.getSettings();
            // HTTPS pages may load HTTP images but no HTTP scripts; before API 21 this setting does
            // not exist.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private CharSequence getActivityTitle(){
        String title = getIntent().getStringExtra("activity_title_key");
        // A missing or empty "activity_title_key" extra falls back to the app name.
        if(!TextUtils.isEmpty(title)){
            return title;
        }
        return this.getString(R.string.app_name);
    }

    private void applyHeaderLayout(View header) {
        // Height is 44dp plus the status bar height. For example, if dpToPx(44) is 132 and the
        // status bar is 72, the header gets 204px with 72px of top padding. Its content then sits
        // below the status bar.
        int defaultHeight = (int) Tool.dpToPx(44);

        if (BaseModuleTools.isKitKatOrLater()) {
            int statusHeight = StatusBarUitl.getStatusBarHeight(this);
            if (statusHeight > 0) {
                defaultHeight = defaultHeight + statusHeight;
                header.setPadding(0, statusHeight, 0, 0);
            }

            StatusBarUitl.setStatusTextColor(true, this);
        }

        // Assumes the header already has layout params from the layout file; the code rewrites
        // their width and height.
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = defaultHeight;
        header.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Client callbacks are cleared before about:blank is loaded, so that load reaches no
        // handlers. destroy comes last, and the field is set to null so nothing uses the destroyed
        // view.
        if(webView != null){
            webView.clearHistory();
            webView.clearCache(true);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    static class HeaderBackListener implements WinnerHeaderView.OnWinnerHeaderListener {
        final OriginalHtmlActivity owner;

        HeaderBackListener(OriginalHtmlActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onHeaderClick(String tag) {
            // Only the back button tag closes the activity; other header tags are ignored.
            if ("head_btn_back".equals(tag)){
                owner.finish();
            }
        }
    }
}
