package com.wellebex.winner.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.wellebex.JSAPI.PluginCallbackRecorder;
import com.wellebex.common.manager.HsActivityManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** winner's light-app bridge: writeData / readData as an H5 page calls them. */
@RunWith(RobolectricTestRunner.class)
public class LightJSAPITest {

    private final PluginCallbackRecorder callback = new PluginCallbackRecorder();

    @Test
    public void writtenValueIsReadBackAndAMissingKeyIsRefused() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // Pushed so the bridge has a top activity, and removed at the end so it does not stay
        // after this test.
        HsActivityManager.getInstance().pushActivity(top);
        LightJSAPI.setPluginCallback(callback);
        LightJSAPI api = new LightJSAPI();

        api.writeData(new JSONObject("{\"key\":\"theme\",\"value\":\"night\"}"));
        api.readData(new JSONObject("{\"key\":\"theme\"}"));
        // The recorder keeps the last success and the last fail code that the bridge reported.
        assertEquals("night", callback.success.optString("value"));
        assertNull(callback.failCode);

        // A read without a key fails with code "-1".
        api.readData(new JSONObject("{}"));
        assertEquals("-1", callback.failCode);
        HsActivityManager.getInstance().removeActivity(top);
        LightJSAPI.setPluginCallback(null);
    }
}
