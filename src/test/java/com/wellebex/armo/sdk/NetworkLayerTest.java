package com.wellebex.armo.sdk;

import static com.wellebex.stubserver.GatewayRequest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.CommonEventImpl;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;
import com.wellebex.stubserver.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The armo network layer: a packet is packed into a T2 event, sent over the HTTP and the TCP
 * channel to a small gateway on 127.0.0.1, and the reply reaches the request's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

	@Test
	public void tablePacketPacksAndParsesBack() {
		FutsLoginPacket login = new FutsLoginPacket();
		login.setFundAccount("8001");
		login.setPassword("123456");
		TablePacket parsed = new TablePacket(login.getData());
		assertEquals(1, parsed.getRecordCount());
		assertEquals("8001", parsed.getString("fund_account"));
		assertEquals("123456", parsed.getString("password"));
		assertEquals(111, login.getSubSystemNo());
		assertEquals(28017, login.getFunctionId());
	}

	@Test
	public void eventSerializesAndParsesBack() throws Exception {
		TablePacket packet = new TablePacket(104, 203);
		packet.setString("test", "value");
		INetworkEvent event = EventFactory.createEvent();
		event.setPacket(packet);
		event.putAttribute("markid", "m1");
		byte[] bytes = ((IEvent) event).toByteArray();

		CommonEventImpl read = new CommonEventImpl();
		read.unpack(bytes, 0);
		assertEquals(203, read.getFunctionId());
		assertEquals(104, read.getSubSystemNo());
		assertEquals(event.getEventId(), read.getRequestId());
		assertEquals("m1", read.getAttribute("markid"));
		assertEquals("value", new TablePacket(read.getMessageBody()).getString("test"));
	}

	/** An IPv6 site whose port field is empty is rejected, as an IPv4 one is, instead of keeping port 0. */
	@Test(expected = RuntimeException.class)
	public void ipv6AddressWithEmptyPortIsRejected() {
		new NetworkAddr("fe80::1::8081:0:0:main");
	}

	/** A request sent without a listener (none set by default) is cancelled, e.g. when its send fails. */
	@Test
	public void requestWithoutListenerCanBeCancelled() {
		NetworkService service = new NetworkService();
		INetworkEvent event = EventFactory.createEvent();
		event.setPacket(new TablePacket(104, 203));
		service.sendRequest(event);
		service.cancelRequest(event.getRequestId(), -1, "send failed");
	}

	/** The stand-in gateway's answer to a request event: same ids, return code 0, a one-row body. */
	private static byte[] answer(byte[] request) throws Exception {
		CommonEventImpl req = new CommonEventImpl();
		req.unpack(request, 0);
		req.prepareResponse();
		req.setReturnCode(0);
		TablePacket body = new TablePacket(req.getSubSystemNo(), req.getFunctionId());
		body.setString("error_no", "0");
		body.setString("remote_address", "gateway");
		req.setContent(body.getData());
		return req.toBytes();
	}

	@Test
	public void httpChannelDeliversReply() throws Exception {
		DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", StubServers.freePort()), 0);
		server.createContext("/macs", exchange -> {
			try {
				ByteArrayOutputStream in = new ByteArrayOutputStream();
				InputStream is = exchange.getRequestBody();
				byte[] buf = new byte[4096];
				int n;
				while ((n = is.read(buf)) > 0) {
					in.write(buf, 0, n);
				}
				byte[] frame = in.toByteArray();
				byte[] request = new byte[T2Protocol.bytesToInt(frame, 0)];
				System.arraycopy(frame, 4, request, 0, request.length);
				byte[] out = T2Protocol.frame(answer(request));
				exchange.sendResponseHeaders(200, out.length);
				exchange.getResponseBody().write(out);
			} catch (Exception e) {
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
		try {
			NetworkService service = new NetworkService();
			service.addAddress(new NetworkAddr("127.0.0.1:" + server.getAddress().getPort() + ":0"));
			service.connectServer(0, 0);
			INetworkEvent reply = send(service, new TablePacket(104, 203));
			assertEquals(0, reply.getReturnCode());
			assertEquals("gateway", new TablePacket(reply.getMessageBody()).getString("remote_address"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void tcpChannelAuthenticatesAndDeliversReply() throws Exception {
		DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
		final ServerSocket server = new ServerSocket(StubServers.freePort(), 1, java.net.InetAddress.getByName("127.0.0.1"));
		Thread gateway = new Thread(() -> {
			try (Socket s = server.accept()) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				OutputStream out = s.getOutputStream();
				while (true) {
					byte[] header = new byte[4];
					in.readFully(header);
					byte[] request = new byte[T2Protocol.bytesToInt(header, 0)];
					in.readFully(request);
					out.write(T2Protocol.frame(answer(request)));
					out.flush();
				}
			} catch (Exception e) {
				// connection closed
			}
		});
		gateway.setDaemon(true);
		gateway.start();
		NetworkService service = new NetworkService();
		service.addAddress(new NetworkAddr("127.0.0.1:" + server.getLocalPort() + ":0"));
		service.connectServer(1, 0);
		long until = System.currentTimeMillis() + 10000;
		while (!service.isConnected() && System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
		assertTrue("not connected", service.isConnected());
		INetworkEvent reply = send(service, new TablePacket(104, 203));
		assertNotNull(reply.getMessageBody());
		service.close();
		server.close();
	}

	/** Heartbeat (33): the app's connection, idle past interval plus timeout, is kept by the gateway's answers. */
	@Test
	public void idleConnectionIsKeptByAnsweredHeartbeats() throws Exception {
		DtkConfig config = DtkConfig.getInstance();
		config.setContext(RuntimeEnvironment.getApplication());
		long interval = config.getHeartbeatInterval();
		int timeout = config.getTimeout();
		config.setHeartbeatInterval(2000);
		config.setTimeout(2000);
		StubServers servers = new StubServers();
		servers.start();
		NetworkService service = (NetworkService) NetworkFactory.createTradeManager();
		try {
			service.addAddress(new NetworkAddr("127.0.0.1:" + servers.getGatewayPort() + ":0"));
			service.connectServer(1, 0);
			long until = System.currentTimeMillis() + 10000;
			while (!service.isConnected() && System.currentTimeMillis() < until) {
				Thread.sleep(50);
			}
			assertTrue("not connected", service.isConnected());
			// unanswered, the connection would be closed after 4 s
			Thread.sleep(7000);
			assertTrue(service.isConnected());
		} finally {
			service.close();
			servers.stop();
			config.setHeartbeatInterval(interval);
			config.setTimeout(timeout);
		}
	}
}
