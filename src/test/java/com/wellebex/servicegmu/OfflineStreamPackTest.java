package com.wellebex.servicegmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An offline H5 pack of a widget: applyStreamPack downloads its zip, records its version, tells
 * the pages through the OFFLINE_PACK_UPDATE broadcast, and unzipStream puts it in stream/<id>/<version>.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineStreamPackTest {
    private HttpServer server;
    private Intent received;
    /**
     * Records the OFFLINE_PACK_UPDATE intent. It is delivered on the main looper, which the test
     * idles.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received = intent;
        }
    };

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        // A zip with a single index.html entry, built in memory.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(zip);
        zos.putNextEntry(new ZipEntry("index.html"));
        zos.write("<html>news</html>".getBytes("UTF-8"));
        zos.closeEntry();
        zos.close();
        final byte[] body = zip.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets this zip, including the pack URL below.
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            }
        });
        server.start();
        // Registered before the test starts the download, so the broadcast cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, new IntentFilter("OFFLINE_PACK_UPDATE"));
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        // Removes the processed mark of this pack, so a rerun starts without it.
        OfflineUpdateManager.getInstance().deleteProcessedPackUpdate("newsw.vhost.light.com");
        server.stop(0);
    }

    @Test
    public void aStreamPackIsDownloadedRecordedAndUnzipped() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pkg/newsw.zip";
        // Pack id "newsw", version "7".
        OfflineUpdateManager.getInstance().applyStreamPack(url, "7", "newsw");
        long end = System.currentTimeMillis() + 10000;
        // Download and broadcast are asynchronous. This waits up to 10 s, idling the main looper
        // so the local broadcast is delivered.
        while (received == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The extra is keyed by the pack id. -1 here would mean it is missing.
        assertEquals(0, received.getIntExtra("newsw", -1));
        // The version is stored under "offlined" followed by the pack id.
        assertEquals("7", SharedPreferencesManager.getStringPreferenceSaveValue("offlinednewsw"));
        // The processed mark is the pack id followed by ".vhost.light.com".
        assertTrue(OfflineUpdateManager.getInstance().isProcessedPackUpdate("newsw.vhost.light.com"));

        // The downloaded zip is saved as <id>-<version>.zip under StreamZipDirectory.
        assertTrue(OfflineUpdateManager.getInstance().unzipStream(OfflineUpdateManager.StreamZipDirectory + "/newsw-7.zip"));
        // Unzipping puts the files under StreamDirectory/<id>/<version>.
        assertTrue(new File(OfflineUpdateManager.StreamDirectory + "/newsw/7/index.html").isFile());
    }
}
