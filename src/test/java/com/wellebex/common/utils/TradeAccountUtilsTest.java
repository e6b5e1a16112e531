package com.wellebex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.option.DerivativesContractAccountQuery;
import com.wellebex.armo.sdk.common.busi.trade.option.OptionFundAccountQuery;
import com.wellebex.armo.sdk.common.event.CommonEventImpl;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.MacsNetManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account query's listeners hear of it once the accounts it asked for are in. */
@RunWith(RobolectricTestRunner.class)
public class TradeAccountUtilsTest {

    @After
    public void tearDown() {
        MacsNetManager.disconnect();
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
    }

    /** An options account is loaded by two queries (contract accounts, fund accounts): both replies come before the listeners. */
    @Test
    public void optionAccountListenersWaitForBothReplies() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        final Session session = new Session();
        TradeType options = new TradeType();
        options.setCategory(4);
        session.setTradeType(options);
        HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
        final List<String> seen = new ArrayList<String>();
        TradeAccountUtils.addCompletionCallback(new TradeAccountUtils.ICompletedNotification() {
            @Override
            public void onCompleted() {
                seen.add(session.getSessionParams() == null ? null : session.getSessionParams().get("fund_account_opt"));
            }
        });

        reply(new DerivativesContractAccountQuery());
        assertTrue(seen.isEmpty());
        OptionFundAccountQuery funds = new OptionFundAccountQuery();
        funds.setString("main_flag", "1");
        funds.setString("asset_prop", "B");
        funds.setString("fund_account", "70001");
        reply(funds);
        assertEquals(Arrays.asList("70001"), seen);
    }

    /** The counter's reply to a query, as the network hands it to the account query's handler. */
    private static void reply(TablePacket packet) throws Exception {
        Field field = TradeAccountUtils.class.getDeclaredField("queryHandler");
        field.setAccessible(true);
        HsHandler handler = (HsHandler) field.get(null);
        CommonEventImpl event = new CommonEventImpl();
        event.setFunctionId(packet.getFunctionId());
        event.setReturnCode(0);
        event.setContent(packet.getData());
        handler.handleMessage(handler.obtainMessage(0, event));
    }
}
