package com.wellebex.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;

import com.wellebex.plugin.H5TestPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** system.openURL from an H5 page hands the URL to the app that views it (here, a browser). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemJSAPITest {
    private H5TestPage page;

    @Before
    public void setUp() throws Exception {
        page = new H5TestPage();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @After
    public void tearDown() {
        page.close();
    }

    @Test
    public void openUrlStartsTheViewerOfTheUrl() throws Exception {
        String js = page.call("system.openURL", "{\"url\":\"https://example.org/notice\"}");
        assertTrue(js, js.contains("hsbcb_t"));
        Intent view = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/notice"), view.getData());
    }
}
