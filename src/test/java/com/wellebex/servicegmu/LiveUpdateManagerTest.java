package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.GwBean;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.update.ILiveUpdateCallback;
import com.wellebex.update.UpdateInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app version check asks the deploy gateway (here on 127.0.0.1) for the current version; a
 * newer version with upgradeMode 3 opens the forced-update dialog page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveUpdateManagerTest {
    private HttpServer server;
    private String path;

    private static void setConfigUpdated(boolean b) throws Exception {
        // The flag is static, so it is set on null. tearDown sets it back to false.
        java.lang.reflect.Field f = LightRequestHelper.class.getDeclaredField("mConfigUpdated");
        f.setAccessible(true);
        f.set(null, b);
    }

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        LightRequestHelper.getInstance(); // made before the token and gateway below, which its constructor would reset
        // Version 99.0.0 is newer than the app's, and upgradeMode 3 is the forced update.
        final byte[] reply = ("{\"error_no\":0,\"data\":{\"curVersion\":\"99.0.0\",\"upgradeMode\":3,"
                + "\"versionDesc\":\"fixes\",\"url\":\"http://127.0.0.1/app.apk\"}}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // Keeps the last request path for the final assertion.
                path = ex.getRequestURI().getPath();
                ex.sendResponseHeaders(200, reply.length);
                ex.getResponseBody().write(reply);
                ex.close();
            }
        });
        server.start();
        GwBean deploy = new GwBean();
        deploy.setServer("http://127.0.0.1:" + server.getAddress().getPort());
        // Requests to this gateway start with the gsv prefix "/gs" followed by the function
        // version. The last assertion checks this.
        deploy.setGsv("/gs");
        LightRequestHelper.gwBeanMap.put("deploygw", deploy);
        // A token valid for a day from now: 24 * 3600 * 1000 = 86,400,000 ms.
        LightRequestHelper.LIGHT_TOKEN = "tok";
        LightRequestHelper.LIGHT_TOKEN_EXPIRE = System.currentTimeMillis() + 24 * 3600 * 1000L;
        setConfigUpdated(true);
    }

    @After
    public void tearDown() throws Exception {
        // Removes the deploy gateway, token and config flag, which are all static. Later tests
        // then start without them.
        LightRequestHelper.gwBeanMap.remove("deploygw");
        LightRequestHelper.LIGHT_TOKEN = "";
        LightRequestHelper.LIGHT_TOKEN_EXPIRE = 0;
        setConfigUpdated(false);
        // The manager is a singleton, so the callback set by the test is cleared here.
        LiveUpdateManager.getInstance().setLiveUpdateCallback(null);
        server.stop(0);
    }

    @Test
    public void aNewerForcedVersionOpensTheUpdateDialogPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveUpdateManager.getInstance().setLiveUpdateCallback(new ILiveUpdateCallback() {
            public void onLiveUpdateResult(int result) { }
            // Returning false leaves the dialog to the manager, which must then open
            // UpdateDialogActivity.
            public boolean customLiveUpdateDialog(UpdateInfo info) { return false; }
        });
        LiveUpdateManager.getInstance().checkLiveUpdateVersion(activity);

        Intent dialog = null;
        long end = System.currentTimeMillis() + 10000;
        // The reply is handled asynchronously. The main looper is idled for up to 10 s until the
        // dialog page is started.
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(dialog);
        assertEquals(UpdateDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The mode extra carries the server's upgradeMode. 0 would mean it is missing.
        assertEquals(3, dialog.getIntExtra("mode", 0));
        assertTrue(dialog.getStringExtra("message"), dialog.getStringExtra("message").contains("fixes"));
        assertTrue(path, path.startsWith("/gs" + LightRequestHelper.getFuctionVersion()));
    }
}
