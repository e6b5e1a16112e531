package com.wellebex.business.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.stubserver.StubServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The draw-line service checks the trading session (account and password sent
 * 3DES-encrypted), keeps the user id and safety code it hands out, and the strategy query that
 * follows finds no open strategy.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawLineTradeUtilsTest {

    private final StubServers servers = new StubServers();

    @After
    public void tearDown() throws Exception {
        DrawLineTradeUtils.reset();
        servers.stop();
    }

    @Test
    public void sessionCheckThenStrategyQuery() throws Exception {
        HsConfiguration configuration = HsConfiguration.getInstance();
        configuration.init(RuntimeEnvironment.getApplication());
        servers.start();
        configuration.getParamConfig().setConfig("drawline_url", "http://127.0.0.1:" + servers.getHttpPort() + "/drawline/");
        Session session = new Session();
        session.setTradeType(new TradeType());
        session.setFundAccount("8001");
        session.setAccountContent("8001");
        session.setPassword("123456");
        session.setBranchNo("1");
        session.setTradeServer("111");
        configuration.getTradeInfoConfig().setCurrentSession(session);

        final boolean[] reset = {false};
        DrawLineTradeUtils.setListener(new StockDetialDrawLineTradeListener() {
            public void onTradeReset() {
            }

            public void onPriceChanged(double price) {
            }

            public void onRangeChanged(int bs, int direction) {
            }

            public void onCodeSelected(String code) {
            }

            public void onTradeEnabledChanged(boolean enabled) {
            }

            public void onTradeVisibilityChanged(boolean visible) {
            }

            @Override
            public void onDetailReset() {
                reset[0] = true;
            }
        });
        DrawLineTradeUtils.setQueryOrTrade(0);
        DrawLineTradeUtils.init();
        long until = System.currentTimeMillis() + 20000;
        while (!reset[0] && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("HX8001", configuration.getRuntimeConfig().getValue("hxxd_user_id"));
        assertTrue("no strategy answer", reset[0]);
    }
}
