package com.wellebex.main.control.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.utils.Tool;

/**
 * 消息详情：有链接的消息打开链接页面(富文本 richtext://内容编号 走运营中心的 richtext 分支, 由网页容器取正文)，
 * 否则显示标题与摘要。消息由 "msg_id"、"link"、"digest"、"title" 带入(消息列表或推送通知)。
 */
public class MessageCenterContentTextViewActivity extends AbstractBaseActivity {
    private String title;

    @Override
    protected void onSetContentView(Context context, ViewGroup mainLayout) {
        Intent intent = getIntent();
        // Read before any branch, because getCustomeTitle returns it.
        title = intent.getStringExtra("title");
        String link = intent.getStringExtra("link");
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Richtext links are checked first, so they never reach the WebView.
        if (link != null && link.startsWith("richtext://")) {
            CenterControlData data = new CenterControlData();
            data.setEvt(link);
            // Marked as not needing login before the event is handed on.
            data.setNeedLogin("0");
            data.setText(title);
            CenterControlUtils.handleEvent(data, this);
            // This page has nothing to show for richtext, so it closes straight after handing the
            // event on.
            finish();
        } else if (!TextUtils.isEmpty(link) && !"null".equals(link)) {
            WebView webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            // With a WebViewClient set, pages and the links in them load inside this view.
            webView.setWebViewClient(new WebViewClient());
            getMainLayout().addView(webView, params);
            webView.loadUrl(link);
        } else {
            TextView content = new TextView(this);
            int padding = Tool.dpToPx(15);
            content.setPadding(padding, padding, padding, padding);
            content.setText(intent.getStringExtra("digest"));
            getMainLayout().addView(content, params);
        }
    }

    @Override
    protected void onWellebexInitPage() {
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return title;
    }
}
