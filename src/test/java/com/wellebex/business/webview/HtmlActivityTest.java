package com.wellebex.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.business.pdf.NewPDFViewActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app browser as the bank page opens it (key_url, activity_title_key): it loads the page
 * and its legacy WebViewJavascriptBridge.ShowPdf opens a PDF link in the PDF page; its
 * WinnerJavascriptBridge hands the trade account and password only to pages of the site it opened.
 * The shared WinnerWebView allows a URL only on a host that its allowlist names.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void thePageLoadsAndItsShowPdfOpensThePdfPage() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("key_url", "http://127.0.0.1:8090/faq.html").putExtra("activity_title_key", "常见问题");
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = findWebView(activity.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:8090/faq.html"));

        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
        Method showPdf = bridge.getClass().getMethod("ShowPdf", String.class);
        showPdf.setAccessible(true);
        showPdf.invoke(bridge, "http://127.0.0.1:8090/files/notice.pdf");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPDFViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/files/notice.pdf", next.getStringExtra("link"));
        assertEquals("常见问题", next.getStringExtra("name"));
    }

    @Test
    public void theTradePasswordGoesOnlyToPagesOfTheOpenedSite() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        Session session = new Session();
        session.setFundAccount("8001");
        session.setPassword("111111");
        HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                    .putExtra("key_url", "http://127.0.0.1:8090/faq.html").putExtra("activity_title_key", "常见问题");
            HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
            WebView web = findWebView(activity.getWindow().getDecorView());
            WebViewClient client = shadowOf(web).getWebViewClient();
            Object bridge = shadowOf(web).getJavascriptInterface("WinnerJavascriptBridge");
            Method password = bridge.getClass().getMethod("getFundPassword");
            password.setAccessible(true);

            client.onPageStarted(web, "http://127.0.0.1:8090/trade.html", null);
            assertEquals(AES128CBCNoPaddingCrptUtil.encrypt("111111"), password.invoke(bridge));

            // a link on the page leads to another site
            client.onPageStarted(web, "http://203.0.113.7/news.html", null);
            assertEquals("", password.invoke(bridge));
        } finally {
            HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(null);
        }
    }

    @Test
    public void theWebViewAllowsOnlyTheHostItsListNames() {
        WinnerWebView web = new WinnerWebView(RuntimeEnvironment.getApplication());
        web.addUrlPattern("example.com", false);
        assertTrue(web.matchesUrl("https://example.com/news/1.html"));
        assertFalse(web.matchesUrl("https://example.com.cn/news/1.html"));
    }
}
