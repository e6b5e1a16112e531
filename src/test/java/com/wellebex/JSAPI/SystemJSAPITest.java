package com.wellebex.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** system.openURL from an H5 page hands the URL to the app that views it (here, a browser). */
public class SystemJSAPITest extends H5PageCase {
    @Before
    public void setUp() throws Exception {
        // Registers an https VIEW handler so the shadow package manager can resolve the intent
        // that openURL starts.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without it would not
        // match them.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void openUrlStartsTheViewerOfTheUrl() throws Exception {
        String js = page.call("system.openURL", "{\"url\":\"https://example.org/notice\"}");
        assertTrue(js, js.contains("hsbcb_t"));
        Intent view = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The page's URL must reach the viewer unchanged as the intent data.
        assertEquals(Uri.parse("https://example.org/notice"), view.getData());
    }
}
