package com.wellebex.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Sends a packet through the app's armo NetworkService and waits for the reply to that request. */
public final class GatewayRequest {

	/**
	 * Static helper only.
	 */
	private GatewayRequest() {
	}

	public static INetworkEvent send(NetworkService service, TablePacket packet) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<INetworkEvent> reply = new AtomicReference<INetworkEvent>();
		// A new event per call; its id is what the reply is matched against.
		INetworkEvent event = EventFactory.createEvent();
		event.setPacket(packet);
		// The listener may run on another thread, hence the latch and atomic reference.
		service.sendRequest(event, new NetworkListener() {
			@Override
			public void onNetworkEvent(INetworkEvent e) {
				reply.set(e);
				done.countDown();
			}
		});
		// Fails after 10 s rather than waiting forever.
		assertTrue("no reply", done.await(10, TimeUnit.SECONDS));
		// The reply must answer this request: its request id equals the sent event's id.
		assertEquals(event.getEventId(), reply.get().getRequestId());
		return reply.get();
	}
}
