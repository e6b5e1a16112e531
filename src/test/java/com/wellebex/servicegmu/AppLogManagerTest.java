package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The log-task poll the main shell starts (GmuManager.getAppLogManager().getLogTaskId()) goes
 * through the Light gateway layer. Without LIGHT_LICENSE the app has no appId/appKey: the gateway
 * (set through the app's own light_authgw_server/light_configgw_server settings) refuses the
 * token, and the poll stops there, before any loggw request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLogManagerTest {
    private HttpServer server;

    private static void resetHelper() throws Exception {
        // LightRequestHelper keeps a static instance. Clearing it makes the next getInstance build
        // a new helper.
        java.lang.reflect.Field f = LightRequestHelper.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        // Also cleared afterwards, so later tests do not get a helper pointing at this stopped
        // server.
        resetHelper();
    }

    @Test
    public void withoutTheLicenceThePollStopsAtTheToken() throws Exception {
        // Written by the server's handler thread and read by the test thread.
        final List<String> paths = new CopyOnWriteArrayList<>();
        // Port 0 takes any free port. The real port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                paths.add(ex.getRequestURI().getPath());
                // Every request gets error_no -1, so the token is never granted.
                byte[] reply = "{\"error_no\":-1,\"error_info\":\"unknown app\"}".getBytes("UTF-8");
                ex.sendResponseHeaders(200, reply.length);
                ex.getResponseBody().write(reply);
                ex.close();
            }
        });
        server.start();
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        String gw = "http://127.0.0.1:" + server.getAddress().getPort();
        SharedPreferencesManager.setPreferenceValue("light_authgw_server", gw);
        SharedPreferencesManager.setPreferenceValue("light_configgw_server", gw);
        // Cleared after the gateway settings are written, so the helper built by the poll starts
        // after them.
        resetHelper();

        GmuManager.getInstance().getAppLogManager().getLogTaskId();
        // Waits up to 10 s for two requests.
        for (long end = System.currentTimeMillis() + 10000; paths.size() < 2 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The extra 300 ms gives a third request, if one were sent, time to be counted.
        Thread.sleep(300);

        // Exactly two requests, both for the token. Nothing reaches the log gateway.
        assertEquals(paths.toString(), 2, paths.size());
        for (String p : paths) {
            assertEquals("/ltapp/config/v1/api/token", p);
        }
        // A refused token leaves the gateway config not updated.
        assertFalse(LightRequestHelper.getInstance().isConfigUpdated());
    }
}
