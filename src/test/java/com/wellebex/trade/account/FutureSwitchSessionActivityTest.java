package com.wellebex.trade.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeInfoConfig;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.trade.login.TradeLoginActivity;
import com.wellebex.trade.manager.HsFutureTradeManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

/** The switch list shows the logged-in account; confirming it makes its session current. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class FutureSwitchSessionActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

    @Test
    public void confirmingTheLoggedInAccountSwitchesToItsSession() throws Exception {
        Session session = TradeGateway.login();
        FutureSwitchSessionActivity activity = TradeGateway.open("1-21-10-1", FutureSwitchSessionActivity.class, null);
        ListView list = (ListView) activity.findViewById(R.id.list);
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("期货交易  期货-8001（已登录）", row.getText().toString());

        HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(null); // as if another account were current
        list.performItemClick(row, 0, 0);
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertSame(session, HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
        assertTrue(activity.isFinishing());
    }

    /** Confirming the logged-in account ends the transaction it opens on the shared database. */
    @Test
    public void confirmingTheSwitchLeavesNoTransactionOpen() throws Exception {
        TradeGateway.login();
        FutureSwitchSessionActivity activity = TradeGateway.open("1-21-10-1", FutureSwitchSessionActivity.class, null);
        ListView list = (ListView) activity.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertFalse(DBUtils.getInstance(activity.getApplicationContext()).getDatabase().inTransaction());
    }

    /** "add account" opens the login, the second account gets its own session, and logging it out returns to the first. */
    @Test
    public void addedAccountLogsInBesideTheFirst() throws Exception {
        TradeGateway.userLogin(new Intent());
        Session first = TradeGateway.login();
        FutureSwitchSessionActivity activity = TradeGateway.open("1-21-10-1", FutureSwitchSessionActivity.class, null);
        activity.findViewById(R.id.add_account_btn).performClick();
        Intent add = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeLoginActivity.class.getName(), add.getComponent().getClassName());
        TradeGateway.await(TradeGateway.enterLogin(add, "8002", "654321")::isFinishing);

        TradeInfoConfig sessions = HsConfiguration.getInstance().getTradeInfoConfig();
        assertEquals("8002", sessions.getCurrentSession().getFundAccount());
        assertEquals("8001", first.getFundAccount());
        assertEquals(2, sessions.getSessionList().size());
        HsFutureTradeManager.getInstance().logout();
        assertSame(first, sessions.getCurrentSession());
    }
}
