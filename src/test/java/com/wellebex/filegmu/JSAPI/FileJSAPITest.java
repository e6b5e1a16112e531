package com.wellebex.filegmu.JSAPI;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.plugin.H5TestPage;

import java.io.File;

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
        // The root is a static setting shared by all tests; it is saved here and restored in
        // tearDown.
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
        // NO_WRAP keeps the Base64 on one line, because a raw newline is not allowed inside the
        // JSON string it is put into.
        String data = Base64.encodeToString("hello h5".getBytes("UTF-8"), Base64.NO_WRAP);
        String js = page.call("file.saveFile", "{\"path\":\"www/notes/a.txt\",\"data\":\"" + data + "\",\"useSandbox\":true}");
        // The returned script is passed as the message, so a failure shows what the page received.
        assertTrue(js, js.contains("hsbcb_t") && !js.contains("1000"));
        // The saved path "www/notes/a.txt" lands at QII_LOCAL_PATH + "notes/a.txt", and is read
        // back below as "/notes/a.txt".
        assertTrue(new File(AppConfig.QII_LOCAL_PATH + "notes/a.txt").isFile());

        js = page.call("file.readFile", "{\"path\":\"/notes/a.txt\"}");
        assertTrue(js, js.contains("hello h5"));
    }

    @Test
    public void aPathLeavingTheFolderIsRefused() throws Exception {
        String js = page.call("file.saveFile", "{\"path\":\"../x.txt\",\"data\":\"eA==\",\"useSandbox\":true}");
        // A ".." path must not let the write leave the folder; the reply carries 10002.
        assertTrue(js, js.contains("10002"));
    }
}
