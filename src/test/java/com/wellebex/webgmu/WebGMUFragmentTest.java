package com.wellebex.webgmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.widget.FragmentWrapperActivity;
import com.wellebex.plugin.H5TestPage;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * gmu://web?startPage=... opens the H5 page host: GmuManager routes the "web" template to
 * WebGMUFragment in a FragmentWrapperActivity, whose WebView loads the start page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebGMUFragmentTest {

    private FragmentActivity from;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so framework state left by one test does not carry into the
        // next.
        H5TestPage.resetFramework();
        from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Depth-first search of the view tree. Returns the first WebView found, or null if there is
     * none.
     */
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
    public void aWebGmuUrlOpensTheStartPageInAWebGmuFragment() throws Exception {
        String page = "http://127.0.0.1:8080/h5/index.html";
        // The start page is URL-encoded because its ':' and '/' would otherwise be read as part of
        // the gmu URL itself. A return of 0 means the page was opened.
        int ret = GmuManager.getInstance().openGmu(from, "gmu://web?startPage=" + URLEncoder.encode(page, "UTF-8"));
        assertEquals(0, ret);

        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(FragmentWrapperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebGMUFragment.class.getName(), next.getStringExtra("bundle_key_fragment_class"));

        FragmentWrapperActivity host = Robolectric.buildActivity(FragmentWrapperActivity.class, next).create().start().get();
        // Idling the main looper lets the fragment transaction and the page load run before the
        // WebView is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView webView = findWebView(host.getWindow().getDecorView());
        assertNotNull(webView);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anUnknownTemplateIsNotOpened() {
        // An unknown template returns -2 and starts no activity.
        assertEquals(-2, GmuManager.getInstance().openGmu(from, "gmu://nosuchtemplate?startPage=x"));
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }
}
