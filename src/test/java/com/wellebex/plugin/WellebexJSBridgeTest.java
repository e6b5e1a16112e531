package com.wellebex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page's hsbridge.exec call: WellebexJSBridge finds the JSAPI class through ClassUtil and
 * ClassManager, runs its method and answers the page through LightJSBridge.callbackFromNative.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WellebexJSBridgeTest {

    private WebView webView;
    private WellebexJSBridge bridge;

    @Before
    public void setUp() throws Exception {
        // HybridCore.instance is reset by reflection so initHybridFramework runs again on this
        // test's application. Robolectric builds a new application for each test, and a kept
        // instance would still hold the previous one.
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        // Each test starts logged out, so the uid asserted after user.login can only come from
        // that call.
        UserManager.userLogout();
        webView = new WebView(RuntimeEnvironment.getApplication());
        bridge = new WellebexJSBridge(RuntimeEnvironment.getApplication(), webView);
    }

    /** exec runs on the WebView's bridge thread; the main looper answers its posts meanwhile. */
    private void execFromBridgeThread(final String action, final String callbackId, final String args) throws Exception {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                bridge.exec("file:///android_asset/www/index.html", action, callbackId, args);
            }
        });
        t.start();
        // join(10) waits at most 10 ms before the main looper is drained again. A plain join could
        // block for good if exec waits on work posted to the main thread.
        while (t.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(10);
        }
        // This last idle runs what the bridge thread posted just before it ended, such as the
        // callback's JavaScript.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userLoginReachesUserJSAPIAndCallsThePageBack() throws Exception {
        execFromBridgeThread("user.login", "hsbcb_1", "{\"uid\":\"u7\",\"token\":\"t7\"}");

        assertEquals("u7", UserManager.getUid());
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("LightJSBridge.callbackFromNative("));
        assertTrue(js, js.contains("hsbcb_1"));
    }

    @Test
    public void writeDataThenReadDataGoThroughStorageJSAPI() throws Exception {
        execFromBridgeThread("native.writeData", "hsbcb_3", "{\"key\":\"theme\",\"value\":\"dark\"}");
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_3") && js.contains("success"));

        // The read relies on the value native.writeData stored earlier in this same test.
        execFromBridgeThread("native.readData", "hsbcb_4", "{\"key\":\"theme\"}");
        js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_4") && js.contains("dark"));
    }

    @Test
    public void anApiOfAnAbsentModuleFailsWith10000() throws Exception {
        execFromBridgeThread("calendar.addEvent", "hsbcb_2", "{}");

        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("hsbcb_2"));
        assertTrue(js, js.contains("10000"));
    }
}
