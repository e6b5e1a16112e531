package com.wellebex.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.open.PAOpenAccountActivity;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PA account-opening screen shows the tl_oa_url page in a light web page, whose
 * WinnerJavascriptBridge hands the trade password only to pages of that site.
 */
@RunWith(RobolectricTestRunner.class)
public class LightHtmlActivityTest {

    @Before
    public void configureTheStartPage() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setConfig("tl_oa_url", "http://127.0.0.1:8090/pa/open.html");
    }

    @Test
    public void openingPageLoadsTheConfiguredUrl() throws Exception {

        PAOpenAccountActivity activity = Robolectric.buildActivity(PAOpenAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("开户", activity.getTitle().toString());
        WebView webView = activity.getWebFragment().getWebView();
        assertNotNull(webView);
        // the page host of the light web page was given the configured start page to load
        assertEquals("http://127.0.0.1:8090/pa/open.html", activity.getWebFragment().mUrl);
    }

    @Test
    public void theTradePasswordGoesOnlyToPagesOfTheStartSite() throws Exception {
        Session session = new Session();
        session.setPassword("111111");
        HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
        try {
            PAOpenAccountActivity activity = Robolectric.buildActivity(PAOpenAccountActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            WebView webView = activity.getWebFragment().getWebView();
            WebViewClient client = shadowOf(webView).getWebViewClient();
            Object bridge = shadowOf(webView).getJavascriptInterface("WinnerJavascriptBridge");
            Method password = bridge.getClass().getMethod("getFundPassword");
            password.setAccessible(true);

            client.onPageStarted(webView, "http://127.0.0.1:8090/pa/step2.html", null);
            assertEquals(AES128CBCNoPaddingCrptUtil.encrypt("111111"), password.invoke(bridge));

            // a link on the page leads to another site
            client.onPageStarted(webView, "http://203.0.113.7/news.html", null);
            assertEquals("", password.invoke(bridge));
        } finally {
            HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(null);
        }
    }
}
