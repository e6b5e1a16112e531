package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.plugin.H5TestPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** trade.pay from an H5 page: only channels 021/022 are taken; the Alipay module is not in this build. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayJSAPITest {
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
    public void anUnknownChannelIsRefusedAndAlipayIsReportedAbsent() throws Exception {
        assertTrue(page.call("trade.pay", "{\"channel_id\":\"099\",\"orderInfo\":\"o\"}").contains("10002"));
        assertTrue(page.call("trade.pay", "{\"channel_id\":\"021\",\"orderInfo\":\"o\"}").contains("10000"));
    }
}
