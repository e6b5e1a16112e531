package com.wellebex.trade.utils;

import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.stubserver.TradeBook;
import com.wellebex.trade.TradeGateway;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** After login the keep-online heartbeat (65095) goes to the counter, again after each reply,
 * at the interval of the parameters, for each logged-in account. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class TradeConnectUtilsTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void heartbeatRepeatsAfterLogin() throws Exception {
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        try {
            ParamUpdate.fromGateway(TradeGateway.SERVERS, () -> params.getIntValue("trade_keeponline_totaltime") > 0);
        } finally {
            ParamUpdate.disconnect();
        }
        int interval = params.getIntValue("trade_keeponline_timeinterval");
        TradeGateway.login();
        TradeBook book = TradeGateway.SERVERS.getTradeBook();
        TradeGateway.await(() -> {
            ShadowLooper.idleMainLooper(interval, TimeUnit.MILLISECONDS); // the poll waits the interval
            return book.keepOnlineCount("8001") >= 2;
        });
        // with a second account logged in (now the current one), each session's heartbeat is answered
        TradeGateway.await(TradeGateway.enterLogin("8002", "654321")::isFinishing);
        int first = book.keepOnlineCount("8001");
        TradeGateway.await(() -> {
            ShadowLooper.idleMainLooper(interval, TimeUnit.MILLISECONDS);
            return book.keepOnlineCount("8001") >= first + 2 && book.keepOnlineCount("8002") >= 2;
        });
    }
}
