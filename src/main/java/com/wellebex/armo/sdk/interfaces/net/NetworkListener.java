package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * Receives replies to requests and events the server pushes.
 */
public abstract class NetworkListener {

	/** Called by the network service with each event meant for this listener. */
	public void onResponse(INetworkEvent event) {
		onNetworkEvent(event);
	}

	/**
	 * Every event onResponse gets arrives here, unless a subclass overrides onResponse.
	 */
	public abstract void onNetworkEvent(INetworkEvent event);
}
