package com.wellebex.update;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellebex.gmubase.manager.HybridCore;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page of an offline H5 pack (w1.vhost.light.com/...) is served from the unzipped pack
 * in the sandbox stream folder, or from the pack's failback server when its files are not there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5OfflinePackManagerTest {

    private File stream;

    @Before
    public void setUp() throws Exception {
        // The HybridCore singleton is reset by reflection so each test initialises it with its own
        // application.
        java.lang.reflect.Field f = HybridCore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        HybridCore.initHybridFramework(RuntimeEnvironment.getApplication());
        stream = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stream");
        // Pages resolve under this folder as <h5AppId>/<version>/<path>.
        H5OfflinePackManager.getInstance().setStreamPath(stream.getPath());
        Map<String, String> packs = new HashMap<>();
        packs.put("w1.vhost.light.com", "{\"h5AppId\":\"w1\",\"version\":\"1.0.2\","
                + "\"failbackUrl\":\"http://cdn.example.com/w1/index.html\",\"isSync\":false}");
        // Packs are keyed by host. The value is the pack's JSON, giving the app id, version and
        // failback url used below.
        H5OfflinePackManager.setOfflinePackMap(packs);
    }

    @Test
    public void aPageOfAnUnzippedPackIsLoadedFromTheSandbox() throws Exception {
        // The app id and version of the pack give the folder: w1/1.0.2/index.html.
        File page = new File(stream, "w1/1.0.2/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html/>".getBytes("UTF-8"));

        List<Object> r = H5OfflinePackManager.getInstance().resolveLocalResource("w1.vhost.light.com/index.html?tab=2");

        assertEquals("useLocal", r.get(0));
        // The query string of the request is kept on the local file url.
        assertEquals("file://" + stream.getPath() + "/w1/1.0.2/index.html?tab=2", r.get(1));
    }

    @Test
    public void aPageMissingFromThePackComesFromTheFailbackServer() {
        // No file is written, so this page is missing and falls back to the server.
        List<Object> r = H5OfflinePackManager.getInstance().resolveLocalResource("w1.vhost.light.com/news/list.html");

        assertEquals("download", r.get(0));
        // The requested path replaces the file name of the failback url: .../w1/index.html becomes
        // .../w1/news/list.html.
        assertEquals("http://cdn.example.com/w1/news/list.html", r.get(1));
    }
}
