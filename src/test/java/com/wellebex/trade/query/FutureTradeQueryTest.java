package com.wellebex.trade.query;

import android.widget.TextView;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The fund query screen shows the funds the trade home fetched, and its refresh button
 * asks the counter again.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class FutureTradeQueryTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void fundsAreShownAndRefreshed() throws Exception {
        TradeGateway.login();
        // the screen is opened from the home's equity strip and shows the fund reply the home
        // stored in the session: wait for it as the user does
        TextView equity = (TextView) UiManager.getInstance().getCachedView("trade").getRootView().findViewById(R.id.tv_quanyi);
        TradeGateway.await(() -> "1000000".equals(equity.getText().toString()));
        FutureTradeQuery activity = TradeGateway.open("1-21-32", FutureTradeQuery.class, null);
        TextView preRights = (TextView) activity.findViewById(R.id.list_pre_rights_balance);
        TradeGateway.await(() -> "1,000,000.00".equals(preRights.getText().toString()));

        // 1000 moved in from the bank at the counter shows as net transfer after a refresh
        TradeGateway.transferIn("1000");
        activity.getWindow().getDecorView().findViewWithTag("head_btn_refresh").performClick();
        TextView inOut = (TextView) activity.findViewById(R.id.list_value_int_out_balance);
        TradeGateway.await(() -> "1,000.00".equals(inOut.getText().toString()));
    }
}
