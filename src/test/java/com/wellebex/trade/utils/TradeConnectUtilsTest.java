package com.wellebex.trade.utils;

import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.trade.TradeGateway;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** Job 25: after login the keep-online heartbeat (65095) goes to the counter, again after each reply. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class TradeConnectUtilsTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void heartbeatRepeatsAfterLogin() throws Exception {
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setConfig("need_trade_keeponline", "1");
        params.setConfig("trade_keeponline_timeinterval", "100");
        params.setConfig("trade_keeponline_totaltime", "600000");
        TradeGateway.login();
        TradeGateway.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the poll waits the interval
            return TradeGateway.SERVERS.getTradeBook().keepOnlineCount("8001") >= 2;
        });
    }
}
