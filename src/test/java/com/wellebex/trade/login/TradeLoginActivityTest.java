package com.wellebex.trade.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.Intent;

import com.wellebex.business.processor.OpenAPIProcessor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.winner.factory.OpenAPIFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 1: the futures login screen logs in at the counter and keeps the session.
 * Job 2: its open-account button opens the account-opening page (trade_account_url).
 * Job 23: the OpenAPI "TradeOperation" checks the logged-in fund account and logs it out.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class TradeLoginActivityTest {

    @Rule
    public final TestRule gateway = TradeGateway.rule();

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

    @Test
    public void openAccountOpensTheAccountPage() throws Exception {
        String page = "http://127.0.0.1:" + TradeGateway.SERVERS.getHttpPort() + "/files/open.html";
        HsConfiguration.getInstance().getParamConfig().setConfig("is_login_show_register", "true");
        HsConfiguration.getInstance().getParamConfig().setConfig("trade_account_url", page);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TradeLoginActivity activity = TradeGateway.open("1-21-1", TradeLoginActivity.class, null);
        activity.findViewById(R.id.open_account).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page, opened.getDataString());
    }

    @Test
    public void tradeOperationApiLogsTheCheckedAccountOut() throws Exception {
        TradeGateway.login();
        // as the light-app bridge (LightJSAPI.logoutTradeAccount) gets it
        OpenAPIProcessor processor = new OpenAPIFactory().createProcessor(OpenAPIFactory.TRADE_OPERATION);
        assertEquals("false", processor.process("check", "8002"));
        assertEquals("true", processor.process("check", "8001"));
        assertEquals("true", processor.process("logout", null));
        assertNull(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
    }
}
