package com.wellebex.network.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.network.inter.Callback;
import com.wellebex.stubserver.StubServers;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The site list is measured (a live gateway before a closed port), the MACS and trade
 * connections come up to the stand-in gateway, and the map-based request facade reports the
 * counter's answer or error through its Callback.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the trade connection's TLS runs on the JDK's provider
public class HsNetWorkManagerTest {

    private static final StubServers SERVERS = new StubServers();

    /** Keeps what the callback got. */
    static class Result implements Callback {
        Integer functionId;
        TablePacket packet;
        String errorNo;
        String errorInfo;

        @Override
        public void onPacket(int funcitonId, TablePacket tablePacket) {
            functionId = funcitonId;
            packet = tablePacket;
        }

        @Override
        public void onError(String errorNo, String errorInfo, String rawData) {
            this.errorNo = errorNo;
            this.errorInfo = errorInfo;
        }

        boolean done() {
            return functionId != null || errorNo != null;
        }
    }

    @AfterClass
    public static void stopServers() throws Exception {
        MacsNetManager.disconnect();
        DtkConfig.getInstance().getAddrList().clear();
        // the trade connection opens to the site list's address, which trade tests point at their gateway
        DtkConfig.getInstance().setSiteConfig(live);
        HsConfiguration.getInstance().getTradeInfoConfig().clearSessions();
        SERVERS.stop();
    }

    /** Replies come to the main looper: run it until the callback has an answer. */
    private static void await(Result result) throws Exception {
        long until = System.currentTimeMillis() + 20000;
        while (!result.done() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("no answer", result.done());
    }

    @Test
    public void requestWithoutFunctionIdIsRefused() {
        Result result = new Result();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fund_account", "8001");
        HsNetWorkManager.sendRequest(params, result);
        assertEquals("-100", result.errorNo);
        assertNull(result.packet);
    }

    private static String live;

    /** Measures the sites and connects, once: the connections are the app's static state. */
    private static void connectSite() throws Exception {
        if (live != null) {
            return;
        }
        HsConfiguration configuration = HsConfiguration.getInstance();
        configuration.init(RuntimeEnvironment.getApplication());
        SERVERS.start();
        // host:port:backupPort:thirdPort:tradePort:label
        int port = SERVERS.getGatewayPort();
        int closed = StubServers.freePort(); // nobody listens on it
        live = "127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":gateway";
        // every carrier's list (earlier tests' parameter updates name their own, stopped, gateways)
        String sites = "127.0.0.1:" + closed + ":" + closed + ":" + closed + ":" + closed + ":closed," + live;
        for (String carrier : new String[]{"site_cm", "site_ct", "site_un"}) {
            configuration.getParamConfig().setConfig(carrier, sites);
        }
        // The object binds its handler to the first thread that touches it: the main thread here.
        HsNetWorkManager.sendRequest(new HashMap<String, String>(), new Result());

        // the measuring's listener classes loaded here, not first in the measuring threads
        Class.forName("com.wellebex.armo.sdk.common.util.MeasureStatusListener");
        String measured = "";
        // a loaded machine can still miss the measuring's deadline (all sites then time out alike): measure again, as a reconnect does
        for (int attempt = 0; attempt < 3 && !measured.startsWith(live + ","); attempt++) {
            // no connection nor address list left by earlier tests (or attempts): as at the app's start
            MacsNetManager.disconnect();
            DtkConfig.getInstance().getAddrList().clear();
            configuration.getRuntimeConfig().setConfig("site_current", "");
            Thread connect = new Thread(HsNetWorkManager::connectSite);
            connect.start();
            long until = System.currentTimeMillis() + 20000;
            while (connect.isAlive() && System.currentTimeMillis() < until) {
                // the looper's clock no faster than the real one: the measuring's 5 s deadline runs on it
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            measured = HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current");
        }
        // the measured list puts the answering gateway first (checked here: a later parameter update measures again)
        assertTrue(measured, measured.startsWith(live + ","));
    }

    @Test
    public void siteIsMeasuredConnectedAndRequestsAnswered() throws Exception {
        connectSite();

        Result funds = new Result();
        HashMap<String, String> query = new HashMap<String, String>();
        query.put("function_id", "1508");
        query.put("fund_account", "8001");
        HsNetWorkManager.sendRequest(query, funds);
        await(funds);
        assertEquals(Integer.valueOf(1508), funds.functionId);
        assertNotNull(funds.packet.getString("enable_balance"));

        Result login = new Result();
        HashMap<String, String> wrong = new HashMap<String, String>();
        wrong.put("function_id", "28017");
        wrong.put("fund_account", "8001");
        wrong.put("password", "wrong");
        HsNetWorkManager.sendRequest(wrong, login);
        await(login);
        assertEquals("-1", login.errorNo);
        assertEquals("资金账号或密码错误", login.errorInfo);
    }

    /** Two trade requests made while the trade connection is still coming up are both answered once it is up. */
    @Test
    public void requestsMadeBeforeTheTradeConnectionIsUpAreAllAnswered() throws Exception {
        connectSite();
        MacsNetManager.clearSecondary();
        HashMap<String, String> query = new HashMap<String, String>();
        query.put("function_id", "1508");
        query.put("fund_account", "8001");
        Result first = new Result();
        Result second = new Result();
        HsNetWorkManager.sendRequest(query, first);
        HsNetWorkManager.sendRequest(query, second);
        await(first);
        await(second);
        assertEquals(Integer.valueOf(1508), first.functionId);
        assertEquals(Integer.valueOf(1508), second.functionId);
    }

    /** The parameter update (function 300) over the MACS connection sets the service addresses. */
    @Test
    public void paramUpdateSetsTheServiceAddresses() throws Exception {
        connectSite();
        String userCentre = "http://127.0.0.1:" + SERVERS.getHttpPort();
        HsConfiguration.getInstance().getParamConfig().setConfig("personcenter_server_addr", "");
        HsConfiguration.getInstance().getParamConfig().requestConfig();
        long until = System.currentTimeMillis() + 10000;
        while (!userCentre.equals(HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr"))
                && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(userCentre, HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr"));
    }

    /** A fill pushed by the counter reaches the app as the cjhb broadcast of the session's account. */
    @Test
    public void fillNoticeOfTheSessionBecomesBroadcast() throws Exception {
        connectSite();
        Session session = new Session();
        session.setTradeType(new TradeType());
        session.setFundAccount("8001");
        session.setTradeServer("3");
        session.setTradeServerType("3");
        HsConfiguration.getInstance().getTradeInfoConfig().setCurrentSession(session);
        MacsNetManager.registerConnListener();

        Result order = new Result();
        HashMap<String, String> entrust = new HashMap<String, String>();
        entrust.put("function_id", "1004");
        entrust.put("fund_account", "8001");
        entrust.put("contract_code", "IF2312");
        entrust.put("futu_exch_type", "F4");
        entrust.put("entrust_bs", "1");
        entrust.put("futures_direction", "1");
        entrust.put("entrust_amount", "1");
        entrust.put("futu_entrust_price", "3600");
        HsNetWorkManager.sendRequest(entrust, order);
        await(order);
        assertEquals(Integer.valueOf(1004), order.functionId);

        Intent fill = null;
        long until = System.currentTimeMillis() + 10000;
        while (fill == null && System.currentTimeMillis() < until) {
            for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("com.wellebex.winner.trade.message.cjhb".equals(sent.getAction())) {
                    fill = sent;
                }
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no fill broadcast", fill);
        assertEquals("IF2312", fill.getStringExtra("code"));
        // the counter's price follows the quote server's last one (IF2312's last minute bar)
        assertEquals("3495.40", fill.getStringExtra("price"));
        assertEquals(order.packet.getString("entrust_no"), fill.getStringExtra("entrust_no"));
    }
}
