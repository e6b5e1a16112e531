package com.wellebex.webgmu.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ActivityInfo;

import com.wellebex.plugin.H5TestPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** native.setScreenOrientation from an H5 page turns the page's activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeJSAPITest {
    private H5TestPage page;

    @Before
    public void setUp() throws Exception {
        page = new H5TestPage();
    }

    @After
    public void tearDown() {
        page.close();
    }

    @Test
    public void landscapeTurnsThePageActivity() throws Exception {
        String js = page.call("native.setScreenOrientation", "{\"orientation\":\"landscape\"}");
        assertTrue(js, js.contains("hsbcb_t"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.getRequestedOrientation());
    }

    @Test
    public void anUnknownOrientationIsRefusedWith10002() throws Exception {
        assertTrue(page.call("native.setScreenOrientation", "{\"orientation\":\"sideways\"}").contains("10002"));
    }
}
