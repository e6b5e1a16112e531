package com.wellebex.h5update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebResourceResponse;

import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.plugin.H5TestPage;
import com.wellebex.update.H5OfflinePackManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A request of an H5 page for a file of an offline widget's stream folder is answered from the
 * widget's synced copy (data/<widget>) that the H5 resource session maps the URL to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5ResourceUpdateSessionManagerTest {

    @Test
    public void aStreamFileIsServedFromTheWidgetsSyncedCopy() throws Exception {
        H5TestPage page = new H5TestPage();
        // the resource sync started beside it finds no gateway here (no LIGHT_LICENSE; the app's
        // own gateway settings name a closed local port)
        SharedPreferencesManager.setPreferenceValue("light_authgw_server", "http://127.0.0.1:1");
        SharedPreferencesManager.setPreferenceValue("light_configgw_server", "http://127.0.0.1:1");
        // Clears the cached LightRequestHelper singleton, so any instance the sync creates is made
        // after the gateway settings above. The finally block clears it again so this test's
        // instance does not reach later tests.
        java.lang.reflect.Field f = LightRequestHelper.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        String sandbox = GmuUtils.getSandBoxPathNoSlash();
        // The request URL below must start with this stream path to be mapped to the widget's
        // synced copy.
        H5OfflinePackManager.getInstance().setStreamPath(sandbox + "/stream");
        // Same widget and relative path as the requested stream/w9/js/app.js, but under data/
        // instead of stream/.
        File synced = new File(sandbox + "/data/w9/js/app.js");
        synced.getParentFile().mkdirs();
        Files.write(synced.toPath(), "var synced = 1;".getBytes("UTF-8"));
        try {
            // Calls the WebView client directly, so no page load is needed to trigger the lookup.
            WebResourceResponse r = shadowOf(page.webView).getWebViewClient()
                    .shouldInterceptRequest(page.webView, "file://" + sandbox + "/stream/w9/js/app.js");
            assertNotNull(r);
            // With the "\A" delimiter the whole stream is read as one token.
            assertEquals("var synced = 1;", new Scanner(r.getData(), "UTF-8").useDelimiter("\\A").next());
        } finally {
            page.close();
            // Resets the singleton's stream path so later tests do not see this sandbox folder.
            H5OfflinePackManager.getInstance().setStreamPath("");
            f.set(null, null);
        }
    }
}
