package com.wellebex.trade.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.trade.TradeGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the futures login screen logs in at the counter and keeps the session. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class TradeLoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TradeGateway.start();
    }

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
    }

    @Test
    public void rightPasswordOpensTheSession() throws Exception {
        Session session = TradeGateway.login();
        assertEquals("8001", session.getFundAccount());
        assertEquals("Test Client", session.getClientName());
    }

    @Test
    public void wrongPasswordKeepsNoSession() throws Exception {
        TradeGateway.enterLogin("8001", "000000");
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertNull(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
    }
}
