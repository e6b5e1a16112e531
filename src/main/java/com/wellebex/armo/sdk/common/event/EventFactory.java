package com.wellebex.armo.sdk.common.event;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

public class EventFactory {

	/** A new request event with the next request number. */
	public static INetworkEvent createEvent() {
		// Builds a new event on every call; events are not pooled or shared.
		return new CommonEventImpl();
	}
}
