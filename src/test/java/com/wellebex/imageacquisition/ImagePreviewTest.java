package com.wellebex.imageacquisition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.imageacquisition.R;
import com.wellebex.plugin.WellebexJSBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Capture job 19: the page's native.imagePreview opens the full-screen gallery on the chosen image;
 * an index outside the list is refused with 10002.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewTest {

    private FragmentActivity page;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        // the page opener is a singleton too: start from a fresh one, not another test's settings
        f = GmuManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HybridCore.getInstance().getPageManager().pushPage(page, "preview_page", false);
        webView = new WebView(page);
    }

    @After
    public void tearDown() {
        HybridCore.getInstance().getPageManager().popPage(page);
    }

    private void exec(final String args) throws Exception {
        final WellebexJSBridge bridge = new WellebexJSBridge(page, webView);
        onBridgeThread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", "native.imagePreview", "hsbcb_19", args);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WebView calls a JavascriptInterface on its own "JavaBridge" thread, which has a Looper. */
    static void onBridgeThread(final Runnable call) throws Exception {
        HandlerThread bridgeThread = new HandlerThread("JavaBridge");
        bridgeThread.start();
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(bridgeThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    call.run();
                } finally {
                    done.countDown();
                }
            }
        });
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryOpensOnTheSelectedImage() throws Exception {
        String images = "[\"https://127.0.0.1/a.png\",\"https://127.0.0.1/b.png\",\"https://127.0.0.1/c.png\"]";
        exec("{\"images\":" + images + ",\"selectedIndex\":3}");
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_19") && js.contains("10002"));

        exec("{\"images\":" + images + ",\"selectedIndex\":\"1\"}");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open)
                .setup().get();
        ViewPager pager = null;
        for (int i = 0; i < 200 && (pager == null || pager.getAdapter() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            pager = (ViewPager) gallery.findViewById(R.id.gallery01);
        }
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
