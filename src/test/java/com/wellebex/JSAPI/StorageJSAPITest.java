package com.wellebex.JSAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** native.getDataInfo and native.clearData from an H5 page: the data the page wrote is listed, then cleared. */
public class StorageJSAPITest extends H5PageCase {
    /**
     * Prefix of every successful reply. Each assert appends the data object, if any, and then the
     * closing ",false)".
     */
    private static final String SUCCESS = "LightJSBridge.callbackFromNative(\"hsbcb_t\",{\"info\":{\"error_code\":\"0\",\"error_message\":\"success\"}";

    @Test
    public void thePagesDataIsListedThenCleared() throws Exception {
        page.call("native.writeData", "{\"key\":\"theme\",\"value\":\"night\"}");
        assertEquals(SUCCESS + ",\"data\":{\"theme\":\"night\"}},false)", page.call("native.getDataInfo", "{}"));

        assertEquals(SUCCESS + "},false)", page.call("native.clearData", "{}"));
        // After clearData the written key is gone, and reading it answers error code 10003.
        assertTrue(page.call("native.readData", "{\"key\":\"theme\"}").contains("\"error_code\":\"10003\""));
    }
}
