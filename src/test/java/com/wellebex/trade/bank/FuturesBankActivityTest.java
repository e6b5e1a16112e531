package com.wellebex.trade.bank;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.common.config.ParamUpdate;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Bank to futures transfer; the bank list comes from the counter, the money moves there;
 * the counter's bank list requires the fund password, and a wrong one moves nothing.
 * The futures to option tab (app code yaqhhq, served by the parameters) moves money to the option account.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class FuturesBankActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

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
        // the futures-to-bank page shows the fetchable funds of the fund query
        TextView fetchable = (TextView) activity.futuresToBankView.findViewById(R.id.desirable_fund);
        TradeGateway.await(() -> "1000000.00".equals(fetchable.getText().toString()));

        double before = bankBalance();
        ((EditText) activity.bankToFuturesView.findViewById(R.id.amount)).setText("1000");
        ((EditText) activity.bankToFuturesView.findViewById(R.id.fund_password)).setText("123456");
        activity.bankToFuturesView.findViewById(R.id.confirm).performClick();
        TradeGateway.await(() -> bankBalance() == before - 1000);
    }

    @Test
    public void wrongFundPasswordMovesNothing() throws Exception {
        Session session = TradeGateway.login();
        FuturesBankActivity activity = TradeGateway.open("bank", FuturesBankActivity.class, null);
        TradeGateway.await(() -> session.getBankBodies(1) != null);
        assertEquals(1, session.getBankBodies(1)[0].getInPasswordType());

        double before = bankBalance();
        ((EditText) activity.bankToFuturesView.findViewById(R.id.amount)).setText("1000");
        ((EditText) activity.bankToFuturesView.findViewById(R.id.fund_password)).setText("000000");
        activity.bankToFuturesView.findViewById(R.id.confirm).performClick();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(before, bankBalance(), 0);
    }

    @Test
    public void futuresToOptionTabMovesTheAmount() throws Exception {
        try { // the app code the parameters name
            ParamUpdate.fromGateway(TradeGateway.SERVERS, () -> "yaqhhq".equals(Tool.getAppType()));
        } finally {
            ParamUpdate.disconnect();
        }
        TradeGateway.login();
        FuturesBankActivity activity = TradeGateway.open("bank", FuturesBankActivity.class, null);
        activity.viewPager.setCurrentItem(3);
        TextView transferable = (TextView) activity.optionFuturesView.findViewById(R.id.trans_money);
        TradeGateway.await(() -> "1000000.00".equals(transferable.getText().toString()));

        ((EditText) activity.optionFuturesView.findViewById(R.id.amount)).setText("300");
        activity.optionFuturesView.findViewById(R.id.confirm).performClick();
        TablePacket request = new TablePacket(111, 28979);
        request.setString("fund_account", "8001");
        TradeGateway.await(() -> "300.00".equals(TradeGateway.SERVERS.getTradeBook().handle(28979, request).body.getString("fetch_balance")));
    }
}
