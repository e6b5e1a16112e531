/*
 * Shows a financial calendar web page whose address is read from the "future_calendar_url"
 * parameter when the activity is constructed. The page loads in a WebView with JavaScript and DOM
 * storage on and pinch zoom without on-screen buttons, and followed links stay inside the view.
 * Back steps through the WebView history before leaving the activity.
 */
package com.wellebex.main.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;

/**
 * 财经日历界面
 *
 */
public class MonneyCalendarActivity extends AbstractBaseActivity {
    WebView webView;
    // 财经日历
    String calendarUrl = HsConfiguration.getInstance().getParamConfig().getString("future_calendar_url");

    @Override
    protected void onWellebexInitPage() {

        // The layout extends under the status bar, and the light-status-bar flag asks for dark
        // status icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        webView = (WebView) findViewById(R.id.monneycalendar);
        //对WebView进行配置的属性
        WebSettings webSetting = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());


        // These named bridge objects are removed before JavaScript is enabled, so pages cannot
        // reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webSetting.setJavaScriptEnabled(true);

        webSetting.setDisplayZoomControls(false);// 是否支持缩放按钮，默认true
        webSetting.setSavePassword(false);
        webSetting.setBuiltInZoomControls(true); // 设置出现缩放工具
        webSetting.setUseWideViewPort(true);// 扩大比例缩放

        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        // 加载需要显示的网页

        webView.loadUrl(calendarUrl);
        // 覆盖WebView默认通过第三方或者是系统浏览器打开网页的行为，使得网页可以在WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            // This client replaces the one set above. Loading the URL in the same view and
            // returning true keeps every followed link inside this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    protected void onSetContentView(Context context, ViewGroup baseContent) {
        View.inflate(context, R.layout.monneycalendar, getMainLayout());
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back goes to the previous page only while the WebView has history; otherwise the
        // activity handles it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            webView.goBack(); // goBack()表示返回WebView的上一页面

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
