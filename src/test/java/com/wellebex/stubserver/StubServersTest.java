package com.wellebex.stubserver;

import static com.wellebex.stubserver.GatewayRequest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The stand-in servers, reached through the app's own armo network code (NetworkService with the
 * HTTP and TCP channels, TablePacket and the Futs* packets) and okhttp for the user centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubServersTest {

	private final StubServers servers = new StubServers();
	private NetworkService service;

	@Before
	public void setUp() throws Exception {
		DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
		servers.start();
	}

	@After
	public void tearDown() throws Exception {
		if (service != null) {
			service.close();
		}
		servers.stop();
	}

	/** connectionType 0 = HTTP POST /macs, 1 = TCP with authentication. */
	private NetworkService connect(int connectionType) throws Exception {
		if (service == null) {
			service = new NetworkService();
		}
		service.addAddress(new NetworkAddr("127.0.0.1:" + servers.getGatewayPort() + ":0"));
		service.connectServer(connectionType, 0);
		long until = System.currentTimeMillis() + 10000;
		while (!service.isConnected() && System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
		return service;
	}

	/** A query's reply as the app reads it (TradeQuery: two caption rows), on its first record. */
	private static TradeQuery query(NetworkService service, int functionId) throws Exception {
		TablePacket packet = new TablePacket(111, functionId);
		packet.setString("fund_account", "8001");
		INetworkEvent reply = send(service, packet);
		assertEquals(0, reply.getReturnCode());
		TradeQuery query = new TradeQuery(reply.getMessageBody());
		query.setPosition(0);
		return query;
	}

	private static FutsEntrustConfirmPacket order(String bs, String direction, String amount, String price) {
		FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
		order.setString("fund_account", "8001");
		order.setContractCode("IF2312");
		order.setFutuExchType("F4");
		order.setEntrustBs(bs);
		order.setFuturesDirection(direction);
		order.setEntrustAmount(amount);
		order.setFutuEntrustPrice(price);
		return order;
	}

	/** Heartbeat (33): the app's connection, idle past interval plus timeout, is kept by the gateway's answers. */
	@Test
	public void idleConnectionIsKeptByAnsweredHeartbeats() throws Exception {
		DtkConfig config = DtkConfig.getInstance();
		long interval = config.getHeartbeatInterval();
		int timeout = config.getTimeout();
		config.setHeartbeatInterval(2000);
		config.setTimeout(2000);
		try {
			service = (NetworkService) NetworkFactory.createTradeManager();
			assertTrue("not connected", connect(1).isConnected());
			// unanswered, the connection would be closed after 4 s
			Thread.sleep(7000);
			assertTrue(service.isConnected());
		} finally {
			config.setHeartbeatInterval(interval);
			config.setTimeout(timeout);
		}
	}

	@Test
	public void futuresLoginChecksPassword() throws Exception {
		connect(0);
		FutsLoginPacket login = new FutsLoginPacket();
		login.setFundAccount("8001");
		login.setPassword("123456");
		INetworkEvent reply = send(service, login);
		assertEquals(0, reply.getReturnCode());
		FutsLoginPacket answer = new FutsLoginPacket(reply.getMessageBody());
		assertEquals("8001", answer.getFundAccount());
		assertEquals("0", answer.getErrorNo() == null ? "0" : answer.getErrorNo());

		login.setPassword("wrong");
		reply = send(service, login);
		assertEquals(-1, reply.getReturnCode());
		assertEquals("资金账号或密码错误", reply.getErrorInfo());
	}

	@Test
	public void marketableEntrustFillsPushesNoticeAndShowsInPositions() throws Exception {
		connect(1);
		assertTrue("not connected", service.isConnected());
		final CountDownLatch filled = new CountDownLatch(1);
		final AtomicReference<INetworkEvent> notice = new AtomicReference<INetworkEvent>();
		service.setListener111(new NetworkListener() {
			@Override
			public void onNetworkEvent(INetworkEvent e) {
				notice.set(e);
				filled.countDown();
			}
		});
		double before = Double.parseDouble(query(service, 1508).getString("enable_balance"));

		INetworkEvent reply = send(service, order("1", "1", "2", "3600"));
		assertEquals(0, reply.getReturnCode());
		String entrustNo = new FutsEntrustConfirmPacket(reply.getMessageBody()).getEntrustNo();
		assertNotNull(entrustNo);

		assertTrue("no fill notice", filled.await(10, TimeUnit.SECONDS));
		TablePacket fill = new TablePacket(notice.get().getMessageBody());
		assertEquals(entrustNo, fill.getString("entrust_no"));
		assertEquals("3500.00", fill.getString("futu_business_price"));

		TradeQuery positions = query(service, 1503);
		assertEquals(1, positions.getRecordCount());
		assertEquals("IF2312", positions.getString("contract_code"));
		assertEquals("2", positions.getString("real_amount"));
		// margin 3500 * 300 * 2 * 0.12 = 252000 and fare 2 * 23
		double after = Double.parseDouble(query(service, 1508).getString("enable_balance"));
		assertEquals(before - 252000 - 46, after, 0.01);
	}

	@Test
	public void restingEntrustCanBeCancelledOnce() throws Exception {
		connect(1);
		INetworkEvent reply = send(service, order("1", "1", "1", "3000"));
		String entrustNo = new FutsEntrustConfirmPacket(reply.getMessageBody()).getEntrustNo();
		assertEquals("2", query(service, 1504).getString("entrust_status"));

		FutsEntrustCancelPacket cancel = new FutsEntrustCancelPacket();
		cancel.setString("fund_account", "8001");
		cancel.setEntrustNo(entrustNo);
		assertEquals(0, send(service, cancel).getReturnCode());
		assertEquals("6", query(service, 1504).getString("entrust_status"));
		assertEquals(0, query(service, 1503).getRecordCount());
		assertEquals(-1, send(service, cancel).getReturnCode());
	}

	@Test
	public void closeWithoutPositionIsRefused() throws Exception {
		connect(0);
		INetworkEvent reply = send(service, order("2", "2", "1", "3500"));
		assertEquals(-1, reply.getReturnCode());
		assertEquals("可平仓数量不足", reply.getErrorInfo());
	}

	@Test
	public void paramUpdatePointsServersAtStandIns() throws Exception {
		connect(0);
		INetworkEvent reply = send(service, new MacsParamUpdatePacket());
		MacsParamUpdatePacket params = new MacsParamUpdatePacket(reply.getMessageBody());
		String personCentre = null;
		for (int row = 0; row < params.getRecordCount(); row++) {
			params.setPosition(row);
			if ("personcenter_server_addr".equals(params.getKey())) {
				personCentre = params.getValue();
			}
		}
		assertEquals("http://127.0.0.1:" + servers.getHttpPort(), personCentre);
	}

	@Test
	public void userCentreLoginThenProfile() throws Exception {
		OkHttpClient client = new OkHttpClient();
		String base = "http://127.0.0.1:" + servers.getHttpPort();
		Response bad = client.newCall(new Request.Builder().url(base + "/client/login").post(new FormBody.Builder()
				.add("mobile_tel", "13800000001").add("password", "nope").build()).build()).execute();
		assertEquals("手机号或密码错误", JSONObject.parseObject(bad.body().string()).getString("error_info"));

		Response login = client.newCall(new Request.Builder().url(base + "/client/login").post(new FormBody.Builder()
				.add("mobile_tel", "13800000001").add("password", "abc123").build()).build()).execute();
		JSONObject session = JSONObject.parseObject(login.body().string());
		assertNotNull(session.getString("client_id"));

		Response profile = client.newCall(new Request.Builder().url(base + "/client/base/get?client_id=" + session.getString("client_id"))
				.header("access_token", session.getString("access_token")).build()).execute();
		assertEquals("tester", JSONObject.parseObject(profile.body().string()).getString("nick_name"));
	}

	@Test
	public void adsAndIconsComeOnlyWhenNewerThanTheClientsTs() throws Exception {
		OkHttpClient client = new OkHttpClient();
		String base = "http://127.0.0.1:" + servers.getHttpPort();
		JSONObject ads = JSONObject.parseObject(client.newCall(new Request.Builder().url(base + "/ad/activity/query")
				.post(new FormBody.Builder().add("activity_types", "2").add("ts", "").build()).build()).execute().body().string());
		assertTrue(ads.getBooleanValue("flag"));
		assertEquals(2, ads.getJSONArray("activity").getJSONObject(0).getJSONArray("activity_list").size());

		JSONObject icons = JSONObject.parseObject(client.newCall(new Request.Builder()
				.url(base + "/ad/column/icon/query?colu_type=1&ts=" + ads.getString("ts")).build()).execute().body().string());
		assertEquals(false, icons.getBooleanValue("flag"));
		assertEquals(0, icons.getJSONObject("column").getJSONArray("items").size());

		JSONObject content = JSONObject.parseObject(client.newCall(new Request.Builder()
				.url(base + "/info/content/get?content_id=C1").build()).execute().body().string());
		assertEquals("系统维护通知", content.getJSONObject("first_data").getString("title"));
	}

	private static JSONObject post(OkHttpClient client, String url, String... kv) throws Exception {
		FormBody.Builder form = new FormBody.Builder();
		for (int i = 0; i < kv.length; i += 2) {
			form.add(kv[i], kv[i + 1]);
		}
		return JSONObject.parseObject(client.newCall(new Request.Builder().url(url).post(form.build()).build())
				.execute().body().string());
	}

	@Test
	public void priceAlertSavedThenQueriedThenDeleted() throws Exception {
		OkHttpClient client = new OkHttpClient();
		String base = "http://127.0.0.1:" + servers.getHttpPort() + "/warning/";
		assertEquals("-1", post(client, base + "saveRemindInfo", "accessToken", "none").getString("retCode"));
		String token = post(client, base + "token", "userId", "reg1", "macCode", "m").getString("accessToken");
		assertEquals("1", post(client, base + "saveRemindInfo", "accessToken", token, "contractCode", "rb2401",
				"upPrice", "4000", "useUpPrice", "1").getString("retCode"));
		JSONObject found = post(client, base + "queryRecordsByCode", "accessToken", token, "contractCode", "rb2401");
		assertEquals("4000", found.getJSONArray("data").getJSONObject(0).getString("upPrice"));
		String yjId = found.getJSONArray("data").getJSONObject(0).getString("yjId");
		assertEquals("1", post(client, base + "deleteRemindInfo", "accessToken", token, "yjId", yjId).getString("retCode"));
		assertEquals(0, post(client, base + "historyRemindInfo", "accessToken", token).getJSONArray("data").size());
	}

	@Test
	public void drawLineConditionNeedsTheAccountsSafetyCode() throws Exception {
		OkHttpClient client = new OkHttpClient();
		String base = "http://127.0.0.1:" + servers.getHttpPort() + "/drawline/";
		assertEquals(false, post(client, base + "lineation/check", "account_content", "8001", "password", "x").getBooleanValue("success"));
		JSONObject session = JSONObject.parseObject(post(client, base + "lineation/check",
				"account_content", "8001", "password", "123456").getString("obj"));
		String user = session.getString("user_id");
		String code = session.getString("safety_code");
		assertEquals("-81804701", post(client, base + "lineation/saveLineationCondition", "user_id", user,
				"safety_code", "bad").getString("errorCode"));
		assertTrue(post(client, base + "lineation/saveLineationCondition", "user_id", user, "safety_code", code,
				"contract_code", "rb2401", "fixed_price", "3900", "amount", "2", "entrust_bs", "1",
				"futures_direction", "1").getBooleanValue("success"));
		JSONObject found = post(client, base + "lineation/noTriggerConditionQuery", "user_id", user,
				"safety_code", code, "contract_code", "rb2401", "limit", "1");
		assertEquals("3900", com.alibaba.fastjson.JSONArray.parseArray(found.getString("obj")).getJSONObject(0).getString("fixed_price"));
		post(client, base + "trade/clearStopLossStrategy", "user_id", user, "safety_code", code, "contract_code", "rb2401");
		assertEquals("-81805165", post(client, base + "trade/unTriggerStrategyQuery", "user_id", user,
				"safety_code", code).getString("errorCode"));
	}

	@Test
	public void readMessageLowersTheUnreadCount() throws Exception {
		OkHttpClient client = new OkHttpClient();
		String base = "http://127.0.0.1:" + servers.getHttpPort();
		JSONObject reports = post(client, base + "/msg/query", "push_user_id", "u1", "msg_type", "2", "start", "0", "limit", "100");
		assertEquals("铜日报", reports.getJSONArray("items").getJSONObject(0).getString("push_msg_title"));
		post(client, base + "/msg/read", "push_user_id", "u1", "push_msg_id", reports.getJSONArray("items").getJSONObject(0).getString("push_msg_id"));
		com.alibaba.fastjson.JSONArray last = com.alibaba.fastjson.JSONArray.parseArray(client.newCall(new Request.Builder()
				.url(base + "/msg/last/query?push_user_id=u1").build()).execute().body().string());
		assertEquals("1", last.getJSONObject(1).getString("unread_num"));
	}
}
