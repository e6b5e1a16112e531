package com.wellebex.filegmu.JSAPI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.plugin.H5TestPage;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** file.saveFile into the sandbox, then file.readFile of it, from an H5 page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileJSAPITest {
    private H5TestPage page;
    private String oldRoot;

    @Before
    public void setUp() throws Exception {
        oldRoot = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        AppConfig.resetPathUrl(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/light/");
        page = new H5TestPage();
    }

    @After
    public void tearDown() {
        page.close();
        AppConfig.resetPathUrl(oldRoot);
    }

    @Test
    public void aSavedFileIsReadBack() throws Exception {
        String data = Base64.encodeToString("hello h5".getBytes("UTF-8"), Base64.NO_WRAP);
        String js = page.call("file.saveFile", "{\"path\":\"www/notes/a.txt\",\"data\":\"" + data + "\",\"useSandbox\":true}");
        assertTrue(js, js.contains("hsbcb_t") && !js.contains("1000"));
        assertTrue(new File(AppConfig.QII_LOCAL_PATH + "notes/a.txt").isFile());

        js = page.call("file.readFile", "{\"path\":\"/notes/a.txt\"}");
        assertTrue(js, js.contains("hello h5"));
    }

    @Test
    public void aPathLeavingTheFolderIsRefused() throws Exception {
        String js = page.call("file.saveFile", "{\"path\":\"../x.txt\",\"data\":\"eA==\",\"useSandbox\":true}");
        assertTrue(js, js.contains("10002"));
    }

    @Test
    public void aDownloadStaysInTheDownloadFolderWhateverItsTitle() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ex.sendResponseHeaders(200, 3);
                ex.getResponseBody().write("pdf".getBytes("UTF-8"));
                ex.close();
            }
        });
        server.start();
        try {
            page.call("file.downloadFile", "{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/doc.pdf\",\"title\":\"../report\"}");
            File saved = new File(Environment.getExternalStorageDirectory(), "download/report.pdf");
            for (int i = 0; i < 500 && shadowOf(page.activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(saved.isFile());
            assertFalse(new File(Environment.getExternalStorageDirectory(), "report.pdf").exists());
        } finally {
            server.stop(0);
        }
    }
}
