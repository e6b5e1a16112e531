package com.wellebex.trade.bank;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.common.model.Session;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** Job 12: bank to futures transfer; the bank list comes from the counter, the money moves there. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class FuturesBankActivityTest {

    @Before
    public void setUp() throws Exception {
        TradeGateway.start();
    }

    @After
    public void tearDown() throws Exception {
        TradeGateway.stop();
    }

    private static double bankBalance() {
        TablePacket request = new TablePacket(111, 1013);
        request.setString("fund_account", "8001");
        return Double.parseDouble(TradeGateway.SERVERS.getTradeBook().handle(1013, request).body.getString("occur_balance"));
    }

    @Test
    public void bankToFuturesMovesTheAmount() throws Exception {
        Session session = TradeGateway.login();
        FuturesBankActivity activity = TradeGateway.open("bank", FuturesBankActivity.class, null);
        TradeGateway.await(() -> session.getBankBodies(1) != null);
        assertEquals("Test Bank", session.getBankBodies(1)[0].getBankName());

        double before = bankBalance();
        ((EditText) activity.bankToFuturesView.findViewById(R.id.amount)).setText("1000");
        ((EditText) activity.bankToFuturesView.findViewById(R.id.fund_password)).setText("123456");
        activity.bankToFuturesView.findViewById(R.id.confirm).performClick();
        TradeGateway.await(() -> bankBalance() == before - 1000);
    }
}
