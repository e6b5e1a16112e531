package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Test;

/** screen.setKeepScreenOn from an H5 page keeps that page's window on. */
public class ScreenJSAPITest extends H5PageCase {
    @Test
    public void keepScreenOnSetsThePageWindowFlag() throws Exception {
        // The reply is the LightJSBridge.callbackFromNative call for callback id hsbcb_t, and it
        // must report success.
        String js = page.call("screen.setKeepScreenOn", "{\"keepScreenOn\":true}");
        assertTrue(js, js.contains("hsbcb_t") && js.contains("success"));
        int flags = page.activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void aMissingFlagIsRefusedWith10001() throws Exception {
        // With no keepScreenOn key in the parameters, the reply carries error code 10001.
        assertTrue(page.call("screen.setKeepScreenOn", "{}").contains("10001"));
    }
}
