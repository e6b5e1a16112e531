package com.wellebex.webgmu.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import com.wellebex.JSAPI.H5PageCase;

import org.junit.Test;

/** native.setScreenOrientation from an H5 page turns the page's activity. */
public class NativeJSAPITest extends H5PageCase {
    @Test
    public void landscapeTurnsThePageActivity() throws Exception {
        // The call returns the JavaScript sent back to the page.
        String js = page.call("native.setScreenOrientation", "{\"orientation\":\"landscape\"}");
        // The returned script is the failure message, so a failing run shows what the page got.
        assertTrue(js, js.contains("hsbcb_t"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.getRequestedOrientation());
    }

    @Test
    public void anUnknownOrientationIsRefusedWith10002() throws Exception {
        // The reply to an orientation it does not know carries 10002.
        assertTrue(page.call("native.setScreenOrientation", "{\"orientation\":\"sideways\"}").contains("10002"));
    }
}
