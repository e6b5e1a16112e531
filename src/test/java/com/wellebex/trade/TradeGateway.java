package com.wellebex.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.provider.MyContentProvider;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.stubserver.StubServers;
import com.wellebex.trade.application.TradeApplication;
import com.wellebex.trade.login.TradeLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Test wiring of the trade screens to the stand-in gateway: the site list names the gateway, and
 * everything the screens send goes through the app's own RequestAPI and MacsNetManager, whose
 * trade connection speaks TLS with it. Tests using it run with @ConscryptMode(OFF).
 */
public final class TradeGateway {

    public static final StubServers SERVERS = new StubServers();

    private TradeGateway() {
    }

    /** Starts the stand-ins, loads the settings the login screen needs and connects trade. */
    public static void start() throws Exception {
        HsConfiguration.getInstance().init(RuntimeEnvironment.getApplication());
        resetEventBusPoster();
        // the app's context provider; on a device its context is the Application itself
        Field provided = MyContentProvider.class.getDeclaredField("context");
        provided.setAccessible(true);
        provided.set(null, RuntimeEnvironment.getApplication());
        SERVERS.start();
        ParamConfig params = HsConfiguration.getInstance().getParamConfig();
        params.setConfig("trade_servers_list", "111:1:3:期货:3");
        params.setConfig("trade_futs_logininput", "1:0:资金账号");
        HsConfiguration.getInstance().getTradeInfoConfig().loadTradeInfo();
        // the trade functions the parameter update would switch on
        DBUtils.getInstance(RuntimeEnvironment.getApplication()).putValue("trade_config_str",
                "<config><item id=\"1-21-2\" name=\"修改密码\" title=\"修改密码\"/></config>", "");
        HsConfiguration.getInstance().getTradeSysConfig().loadConfig();
        TradeApplication.init(RuntimeEnvironment.getApplication());
        // the main screen's module area, where the trade home opens after login
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(main);
        // in the screen's window, as in HsMainActivity: the panels post their quotes to their views
        main.setContentView(container);
        UiManager.getInstance().setContainer(container);

        // the app's own trade connection (MacsNetManager's second one, TLS, opened by the first
        // trade request) goes to the site list's address: the gateway
        MacsNetManager.clearSecondary();
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        savedSites = DtkConfig.getInstance().getSiteConfig();
        int port = SERVERS.getGatewayPort();
        DtkConfig.getInstance().setSiteConfig("127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":gateway");
    }

    private static String savedSites;

    /** EventBus's main-thread poster outlives a test: when Robolectric resets the main looper
     * while a delivery is scheduled, the poster keeps waiting for it and no event posted from
     * another thread (a fill notice's) reaches the screens again. Drops what it held and frees it. */
    private static void resetEventBusPoster() throws Exception {
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(EventBus.getDefault());
        Field queueField = poster.getClass().getDeclaredField("queue");
        queueField.setAccessible(true);
        Object queue = queueField.get(poster);
        Method poll = queue.getClass().getDeclaredMethod("poll");
        poll.setAccessible(true);
        while (poll.invoke(queue) != null) {
        }
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.set(poster, false);
    }

    /** Starts the gateway before each test and stops it after: {@code @Rule TestRule gateway = TradeGateway.rule();} */
    public static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                start();
            }

            @Override
            protected void after() {
                try {
                    stop();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    public static void stop() throws Exception {
        MacsNetManager.clearSecondary();
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
        HsConfiguration.getInstance().getTradeInfoConfig().setLoginState(false);
        DtkConfig.getInstance().setSiteConfig(savedSites);
        SERVERS.stop();
    }

    /** Starts a screen with the extras the app's page forwarding gives it (the page id). */
    public static <T extends Activity> T open(String pageId, Class<T> type, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.putExtra("activity_id", pageId);
        // not made visible: the title bar (gmubase NavBarLayout) removes its layout listener from
        // a ViewTreeObserver that is no longer alive once the window lays it out
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
    }

    /** Fills the login screen and presses login (account 8001 / 123456 is in the gateway's data). */
    public static TradeLoginActivity enterLogin(String account, String password) {
        return enterLogin(null, account, password);
    }

    /** The same, on the login screen opened with the extras another screen gave it. */
    public static TradeLoginActivity enterLogin(Intent extras, String account, String password) {
        TradeLoginActivity activity = open("1-21-1", TradeLoginActivity.class, extras);
        ((CheckBox) activity.findViewById(R.id.confirm_risk)).setChecked(true);
        ((EditText) activity.findViewById(R.id.account_edit)).setText(account);
        ((EditText) activity.findViewById(R.id.password_edit)).setText(password);
        activity.findViewById(R.id.trade_login).performClick();
        return activity;
    }

    /** Logs in through the login screen and waits for the session. */
    public static Session login() throws Exception {
        TradeLoginActivity screen = enterLogin("8001", "123456");
        // the login chain ends by opening the trade home and closing the login screen
        await(screen::isFinishing);
        return HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    }

    /** Logs the user in at the user centre through the app's login screen (1-50-4), as the trade
     * login requires first; the screen then forwards to what the intent names. */
    public static Activity userLogin(Intent intent) throws Exception {
        HsConfiguration.getInstance().getParamConfig().setValue("personcenter_server_addr",
                "http://127.0.0.1:" + SERVERS.getHttpPort());
        com.wellebex.business.constant.ServerAddr.refresh();
        Activity login = Robolectric.buildActivity(com.wellebex.main.activity.NewYALoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(com.wellebex.main.R.id.edit_phone)).setText("13800000001");
        ((EditText) login.findViewById(com.wellebex.main.R.id.edit_password)).setText("abc123");
        login.findViewById(com.wellebex.main.R.id.login_btn).performClick();
        await(login::isFinishing); // logged in, and forwarded
        return login;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads; the first
     * TLS handshake of a loaded machine can take several seconds). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("timed out");
            }
            // a few tasks at a time: replies keep arriving while the trade home refreshes, so
            // idling the looper until it is empty might never end
            for (int i = 0; i < 20 && !Shadows.shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(20);
        }
    }

    /** Moves an amount from the bank into account 8001 at the gateway (a transfer made elsewhere). */
    public static void transferIn(String amount) {
        com.wellebex.armo.sdk.common.busi.TablePacket transfer = new com.wellebex.armo.sdk.common.busi.TablePacket(111, 1011);
        transfer.setString("fund_account", "8001");
        transfer.setString("occur_balance", amount);
        transfer.setString("transfer_direction", "1");
        transfer.setString("fund_password", "123456");
        SERVERS.getTradeBook().handle(1011, transfer);
    }
}
