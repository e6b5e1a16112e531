package com.beldavia.app.cfmmckh.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.beldavia.app.cfmmckh.a.WebViewFactory;
import com.beldavia.common.handle.MyHandle;
import com.beldavia.common.layout.MyRelativeLayout;
import com.beldavia.common.utils.WriteLogFile;

/**
 * The cfmmckh account-opening engine: the start animation (MyRelativeLayout) while the H5 page at
 * the "beldaviaUrl" extra loads, then the page itself (MyHandle swaps them). brokerId, channel
 * and mobile go to the page as query parameters.
 */
public class BeldaviaMainActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WriteLogFile.initLogFile(this);
        String baseUrl = getIntent().getStringExtra("beldaviaUrl");
        // Without a usable URL there is nothing to show, so the activity closes before any layout
        // or WebView is made.
        if (baseUrl == null || baseUrl.trim().length() == 0) {
            finish();
            return;
        }
        // The handle gets the activity and the start layout before it gets the WebView and url.
        MyHandle handle = MyHandle.getMyHandle();
        handle.setActivity(this);
        RelativeLayout layout = MyRelativeLayout.initLayout(this);
        handle.setLayout(layout);

        String url = buildUrl(baseUrl, getIntent().getStringExtra("brokerId"),
                getIntent().getStringExtra("channel"), getIntent().getStringExtra("mobile"));
        webView = WebViewFactory.create(this);
        handle.setWebView(webView, url);
        webView.loadUrl(url);
    }

    static String buildUrl(String baseUrl, String brokerId, String channel, String mobile) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        // Null extras are left out, and existing query parameters of baseUrl are kept. Values are
        // encoded, so "a b" arrives as "a%20b".
        if (brokerId != null) builder.appendQueryParameter("brokerId", brokerId);
        if (channel != null) builder.appendQueryParameter("channel", channel);
        if (mobile != null) builder.appendQueryParameter("mobile", mobile);
        return builder.build().toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. Only when there is no history left does the activity
        // handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
