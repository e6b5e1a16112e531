package com.wellebex.business.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.open.PAOpenAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PA account-opening screen shows the tl_oa_url page in a light web page. */
@RunWith(RobolectricTestRunner.class)
public class LightHtmlActivityTest {

    @Test
    public void openingPageLoadsTheConfiguredUrl() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        HsConfiguration.getInstance().getParamConfig().setConfig("tl_oa_url", "http://127.0.0.1:8090/pa/open.html");

        PAOpenAccountActivity activity = Robolectric.buildActivity(PAOpenAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("开户", activity.getTitle().toString());
        WebView webView = activity.getWebFragment().getWebView();
        assertNotNull(webView);
        // the page host of the light web page was given the configured start page to load
        assertEquals("http://127.0.0.1:8090/pa/open.html", activity.getWebFragment().mUrl);
    }
}
