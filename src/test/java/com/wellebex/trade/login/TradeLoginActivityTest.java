package com.wellebex.trade.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.event.CommonEventImpl;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.processor.OpenAPIProcessor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.application.MainApplication;
import com.wellebex.quote.application.QuoteApplication;
import com.wellebex.trade.R;
import com.wellebex.trade.TradeGateway;
import com.wellebex.winner.factory.OpenAPIFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

/**
 * The futures login screen logs in at the counter and keeps the session.
 * Its open-account button opens the account-opening page (trade_account_url).
 * The OpenAPI "TradeOperation" checks the logged-in fund account and logs it out.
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

    /** The trade tab (BottomManager, without a trade session) leads through the user login to this screen. */
    @Test
    public void tradeTabOpensTheTradeLoginOnceTheUserIsLoggedIn() throws Exception {
        MainApplication.initModules(RuntimeEnvironment.getApplication()); // the user login's page, as the app's start loads it
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardUtils.forward(main, "1-21-1");
        Intent userLogin = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("1-50-4", userLogin.getStringExtra("activity_id"));
        Activity loggedIn = TradeGateway.userLogin(userLogin);
        Intent next = Shadows.shadowOf(loggedIn).getNextStartedActivity();
        assertEquals(TradeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** After a login neither the 8 s timeout toast nor the draw-line query (no quote detail open) fails. */
    @Test
    public void loginLeavesNoTimeoutToastAndNoDrawLineError() throws Exception {
        // the draw-line server of the parameters (function 300); the quote module opens its session after login
        HsConfiguration.getInstance().getParamConfig().setConfig("drawline_url",
                "http://127.0.0.1:" + TradeGateway.SERVERS.getHttpPort() + "/drawline/");
        QuoteApplication.init(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(errors, true));
        try {
            TradeGateway.login();
            Dispatcher http = OkHttpUtils.getClient().dispatcher();
            TradeGateway.await(() -> !Tool.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getValue("hxxd_user_id"))
                    && http.runningCallsCount() + http.queuedCallsCount() == 0);
            ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        } finally {
            System.setErr(err);
        }
        assertFalse(errors.toString(), errors.toString().contains("DrawLineTradeUtils"));
        assertFalse(ShadowToast.showedToast("登陆超时，请重新登陆！"));
    }

    /** A request the counter drops with -207 logs in again; the login's reply ends that request, it is not its result. */
    @Test
    public void droppedSessionLogsInAgainAndEndsTheRequest() throws Exception {
        TradeGateway.login();
        List<Integer> results = new ArrayList<>();
        boolean[] finished = {false};
        HsHandler handler = new HsHandler() {
            @Override
            public void onResult(Message message) {
                results.add(((INetworkEvent) message.obj).getFunctionId());
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        };
        CommonEventImpl dropped = new CommonEventImpl();
        dropped.setFunctionId(1508);
        dropped.setReturnCode(-1);
        dropped.setErrorInfo("-207", "会话已失效");
        handler.handleMessage(handler.obtainMessage(0, dropped));
        TradeGateway.await(() -> finished[0] || !results.isEmpty());
        assertEquals(new ArrayList<Integer>(), results);
    }

    /** A wrong password shows the counter's error as a toast and keeps no session. */
    @Test
    public void wrongPasswordKeepsNoSession() throws Exception {
        TradeGateway.enterLogin("8001", "000000");
        TradeGateway.await(() -> ShadowToast.showedToast("资金账号或密码错误"));
        assertNull(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
    }

    /** The counter's login reply on the login screen that names no fund account. */
    private static CommonEventImpl loginReplyWithoutAnAccount() {
        TradeGateway.open("1-21-1", TradeLoginActivity.class, null);
        FutsLoginPacket reply = new FutsLoginPacket();
        reply.appendRecord();
        reply.setString("error_info", "资金账号不存在");
        reply.setString("initpasswd_flag", "0");
        reply.setString("tabconfirm_flag", "0");
        CommonEventImpl event = new CommonEventImpl();
        event.setFunctionId(FutsLoginPacket.FUNCTION_ID);
        event.setContent(reply.getData());
        return event;
    }

    /** A login reply that names no fund account shows its message and keeps no session. */
    @Test
    public void loginReplyWithoutAnAccountKeepsNoSession() throws Exception {
        CommonEventImpl event = loginReplyWithoutAnAccount();
        TradeLoginProcess.handler.handleMessage(TradeLoginProcess.handler.obtainMessage(0, event));
        assertTrue(ShadowToast.showedToast("资金账号不存在"));
        assertNull(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
    }

    /** The same once the login's alert is confirmed, and through the login's click listener. */
    @Test
    public void confirmedLoginReplyWithoutAnAccountKeepsNoSession() throws Exception {
        CommonEventImpl event = loginReplyWithoutAnAccount();
        FutsLoginPacket reply = new FutsLoginPacket(event.getMessageBody());
        new TradeLoginProcessLoginAlertConfirmListener(null, event, reply).onClick(null);
        new LoginClickListener(event, reply).onClick(null);
        assertNull(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession());
    }

    /** The bill awaiting confirmation shows at login (账单信息); 确认账单 confirms it at the counter and logs in, the next login shows none. */
    @Test
    public void billAwaitingConfirmationIsShownAndConfirmedAtLogin() throws Exception {
        TradeLoginActivity screen = TradeGateway.enterLogin("8003", "112233");
        TradeGateway.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog bill = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账单信息", ((TextView) Shadows.shadowOf(bill).getCustomTitleView()).getText().toString());
        WebView text = (WebView) Shadows.shadowOf(bill).getView();
        assertTrue(Shadows.shadowOf(text).getLastLoadDataWithBaseURL().data.contains("资金账号: 8003"));
        bill.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TradeGateway.await(screen::isFinishing);
        assertEquals("8003", HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
        assertFalse(TradeGateway.SERVERS.getTradeBook().billPending("8003"));
        HsConfiguration.getInstance().getTradeInfoConfig().removeCurrentSession(); // logged out (the more menu's 退出登录)
        TradeGateway.await(TradeGateway.enterLogin("8003", "112233")::isFinishing);
        assertSame(bill, ShadowAlertDialog.getLatestAlertDialog());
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
