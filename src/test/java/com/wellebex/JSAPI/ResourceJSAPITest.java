package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.plugin.H5TestPage;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** res.getBase64 gives an H5 page a LightResource:// file of the sandbox as a data URI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceJSAPITest {
    private H5TestPage page;
    private String oldRoot;

    @Before
    public void setUp() throws Exception {
        // The path root is static, so it is saved here and restored after the test.
        oldRoot = AppConfig.QII__LOCAL_FILEPATH_TRANSFER;
        AppConfig.resetPathUrl(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/light/");
        File f = new File(AppConfig.QII__LOCAL_FILEPATH_TRANSFER + "commonFile/logo.txt");
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        // The page is opened only after the root and the file are in place.
        page = new H5TestPage();
    }

    @After
    public void tearDown() {
        page.close();
        AppConfig.resetPathUrl(oldRoot);
    }

    @Test
    public void aSandboxFileComesBackAsBase64() throws Exception {
        String js = page.call("res.getBase64", "{\"path\":\"LightResource://logo.txt\"}");
        // The file holds "abc", whose Base64 is YWJj; a missing file is answered with code 10003.
        assertTrue(js, js.contains("base64,YWJj"));
        assertTrue(page.call("res.getBase64", "{\"path\":\"LightResource://none.txt\"}").contains("10003"));
    }
}
