package com.wellebex.armo.sdk.common.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Creates the network managers: each is a NetworkService on the configured addresses, whose
 * request timeouts and heartbeat a timer checks every second until the service is closed.
 */
public class NetworkFactory {

	private static Timer timer;

	/** Manager of the main (MACS/quote) connection. */
	public static NetworkManager createManager() {
		NetworkService service = new NetworkService();
		// Copies the configured list, so later DtkConfig changes do not reach this manager.
		service.setAddresses(new ArrayList<>(DtkConfig.getInstance().getAddrList()));
		watch(service);
		return service;
	}

	/** Manager of the trade connection; its addresses are set by the caller. */
	public static NetworkManager createTradeManager() {
		NetworkService service = new NetworkService();
		watch(service);
		return service;
	}

	/**
	 * synchronized so that concurrent creations share one timer. It runs on a daemon thread, so it
	 * does not keep the process alive.
	 */
	private static synchronized void watch(final NetworkService service) {
		if (timer == null) {
			timer = new Timer("dtk-timeout", true);
		}
		// First check 1 s after creation, then one every 1 s.
		timer.schedule(new java.util.TimerTask() {
			@Override
			public void run() {
				if (!service.isConnectable()) {
					// closed for good (close() makes it unconnectable)
					cancel();
					return;
				}
				try {
					service.checkTimeout();
				} catch (RuntimeException e) {
					// authentication timed out: the channel sees authFailed and gives up
				}
			}
		}, 1000, 1000);
	}
}
