package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.WindowManager;

import com.wellebex.plugin.H5TestPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** screen.setKeepScreenOn from an H5 page keeps that page's window on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenJSAPITest {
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
    public void keepScreenOnSetsThePageWindowFlag() throws Exception {
        String js = page.call("screen.setKeepScreenOn", "{\"keepScreenOn\":true}");
        assertTrue(js, js.contains("hsbcb_t") && js.contains("success"));
        int flags = page.activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void aMissingFlagIsRefusedWith10001() throws Exception {
        assertTrue(page.call("screen.setKeepScreenOn", "{}").contains("10001"));
    }
}
