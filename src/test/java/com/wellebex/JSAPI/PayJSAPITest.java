package com.wellebex.JSAPI;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** trade.pay from an H5 page: only channels 021/022 are taken; the Alipay module is not in this build. */
public class PayJSAPITest extends H5PageCase {
    @Test
    public void anUnknownChannelIsRefusedAndAlipayIsReportedAbsent() throws Exception {
        // 10002 answers a channel other than 021 or 022; 10000 answers 021 when the payment module
        // is missing.
        assertTrue(page.call("trade.pay", "{\"channel_id\":\"099\",\"orderInfo\":\"o\"}").contains("10002"));
        assertTrue(page.call("trade.pay", "{\"channel_id\":\"021\",\"orderInfo\":\"o\"}").contains("10000"));
    }
}
