package com.wellebex.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.net.HsSessionManager;
import com.wellebex.message.net.NetworkAddr;
import com.wellebex.message.net.SessionEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The stand-in quote server through the app's own H5 session (H5Session's JSON lines over TCP). */
@RunWith(RobolectricTestRunner.class)
public class QuoteServerTest {

	private final StubServers servers = new StubServers();
	private IH5Session session;

	@Before
	public void setUp() throws Exception {
		servers.start();
		session = HsSessionManager.createSession("quote_test");
		NetworkAddr addr = new NetworkAddr();
		addr.setHost("127.0.0.1");
		addr.setPort(servers.getQuotePort());
		session.getSettings().addAddress(addr);
		final BlockingQueue<SessionEvents> events = new LinkedBlockingQueue<SessionEvents>();
		session.setSessionEventListener(new IOnSessionEvent() {
			@Override
			public void onSessionEvent(SessionEvents e, String event, IH5Session s) {
				events.add(e);
			}
		});
		for (SessionEvents e = null; e != SessionEvents.TEMPLATE_SYNC_SUCCESS; ) {
			e = events.poll(10, TimeUnit.SECONDS);
			assertTrue("not connected", e != null && e != SessionEvents.CONNECTED_FAIL);
		}
	}

	@After
	public void tearDown() throws Exception {
		session.destroy();
		servers.stop();
	}

	private HsCommMessage call(HsCommMessage request) throws Exception {
		final BlockingQueue<HsCommMessage> replies = new LinkedBlockingQueue<HsCommMessage>();
		session.sendAsync(request, new INetworkResponse() {
			@Override
			public void onResponse(IH5Session.MessageErrors err, HsCommMessage message) {
				if (err == IH5Session.MessageErrors.MSG_SUCCESS) {
					replies.add(message);
				}
			}
		});
		HsCommMessage reply = replies.poll(10, TimeUnit.SECONDS);
		assertTrue("no reply", reply != null);
		return reply;
	}

	private HsCommMessage request(int functionId, String code) {
		HsCommMessage m = session.createMessage(3, functionId, 0);
		m.getBody().set(48, code);
		m.getBody().set(167, "XSGE.F");
		return m;
	}

	private static HsCommSequenceItem rows(HsCommMessage reply, int fieldId) {
		return (HsCommSequenceItem) reply.getBody().getItem(fieldId);
	}

	@Test
	public void loginByUserSucceeds() throws Exception {
		final BlockingQueue<Long> errorNo = new LinkedBlockingQueue<Long>();
		session.loginByUser("guest", "guest", new INetworkResponse() {
			@Override
			public void onResponse(IH5Session.MessageErrors err, HsCommMessage message) {
				errorNo.add(message.getBody().getLong(20010));
			}
		});
		assertEquals(Long.valueOf(0), errorNo.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void realtimeIsComputedFromTodaysMinuteBars() throws Exception {
		HsCommMessage m = session.createMessage(3, 2008, 0);
		m.getBody().getSequence(20030).addRecord().set(48, "rb2401");
		HsCommRecord rb = rows(call(m), 20030).getRecord(0);
		assertEquals("螺纹钢2401", rb.getString(55));
		assertEquals(3875000, rb.getLong(10018));  // first minute's open, price unit 1000
		assertEquals(3869000, rb.getLong(333));
		assertEquals(5, ((HsCommSequenceItem) rb.getItem(10068)).getCount());
		assertEquals(rb.getLong(31) - rb.getLong(140), rb.getLong(20037));
	}

	@Test
	public void marketsCarryPriceUnitAndTradeTimes() throws Exception {
		HsCommSequenceItem markets = rows(call(session.createMessage(3, 2002, 0)), 30065);
		assertEquals(3, markets.getCount());
		HsCommRecord xsge = markets.getRecord(2);
		assertEquals("XSGE", xsge.getString(20018));
		HsCommRecord futures = ((HsCommSequenceItem) xsge.getItem(20022)).getRecord(0);
		assertEquals(1000, futures.getLong(20024));
		assertEquals(3, ((HsCommSequenceItem) futures.getItem(20025)).getCount());
	}

	@Test
	public void trendAccumulatesVolume() throws Exception {
		HsCommSequenceItem trend = rows(call(request(6001, "rb2401")), 20043);
		assertEquals(10, trend.getCount());
		assertEquals(900, trend.getRecord(0).getLong(10014));
		assertEquals(190 + 20, trend.getRecord(1).getLong(387));
	}

	@Test
	public void klineDaysEndWithTodayAndFiveMinuteBarsMerge() throws Exception {
		HsCommMessage day = request(6002, "rb2401");
		day.getBody().set(20044, 6);
		day.getBody().set(20047, 3);
		HsCommSequenceItem days = rows(call(day), 20050);
		assertEquals(3, days.getCount());
		assertEquals(20231211, days.getRecord(2).getLong(20041));

		HsCommMessage five = request(6002, "rb2401");
		five.getBody().set(20044, 2);
		HsCommSequenceItem bars = rows(call(five), 20050);
		assertEquals(2, bars.getCount());
		assertEquals(905, bars.getRecord(1).getLong(10014));
		assertEquals(3875000, bars.getRecord(0).getLong(10018));
	}

	@Test
	public void ticksPageFromBeginIndex() throws Exception {
		HsCommMessage m = request(6005, "rb2401");
		m.getBody().set(50002, 8);
		m.getBody().set(20047, 5);
		HsCommSequenceItem ticks = rows(call(m), 106);
		assertEquals(2, ticks.getCount());
		assertEquals(90800, ticks.getRecord(0).getLong(20014));
	}

	@Test
	public void searchMatchesCodeOrName() throws Exception {
		HsCommMessage m = session.createMessage(3, 3002, 0);
		m.getBody().set(48, "2401-");
		assertEquals(6, rows(call(m), 20030).getCount());  // the options on m2401
		m.getBody().set(48, "沪铜");
		assertEquals("cu2401", rows(call(m), 20030).getRecord(0).getString(48));
	}

	@Test
	public void sortedListOrdersAPlateByTheField() throws Exception {
		HsCommMessage m = session.createMessage(3, 5001, 0);
		m.getBody().set(20068, 31);
		m.getBody().set(50002, 0);
		m.getBody().set(20047, 10);
		m.getBody().set(102, 1);
		m.getBody().getSequence(20071).addRecord().set(167, "XSGE.F");
		HsCommSequenceItem sorted = rows(call(m), 20070);
		assertEquals(2, sorted.getCount());
		assertEquals("cu2401", sorted.getRecord(0).getString(48));
	}

	@Test
	public void subscribedTradesArePushed() throws Exception {
		final BlockingQueue<HsCommMessage> pushes = new LinkedBlockingQueue<HsCommMessage>();
		session.setServerPushListener(new INetworkServerPush() {
			@Override
			public void onPush(IH5Session.MessageErrors errors, HsCommMessage message, IH5Session s) {
				pushes.add(message);
			}
		});
		HsCommMessage m = session.createMessage(3, 4001, 0);
		m.getBody().set(13, 0L);
		m.getBody().getSequence(20030).addRecord().set(48, "m2401");
		call(m);
		servers.getQuoteServer().trade("m2401", 3990, 5, 1000);
		HsCommMessage push = pushes.poll(10, TimeUnit.SECONDS);
		assertTrue("no push", push != null);
		assertEquals(3990000, rows(push, 20030).getRecord(0).getLong(31));

		m.getBody().set(13, 2L);
		call(m);
		servers.getQuoteServer().trade("m2401", 3991, 5, 1001);
		assertEquals(null, pushes.poll(1, TimeUnit.SECONDS));
	}
}
