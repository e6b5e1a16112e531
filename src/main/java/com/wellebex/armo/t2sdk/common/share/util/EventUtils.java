package com.wellebex.armo.t2sdk.common.share.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the request numbers (tag 11) that match a reply to its request.
 */
public class EventUtils {

	private static final EventUtils INSTANCE = new EventUtils();

	private final AtomicInteger serial = new AtomicInteger(0);

	public static EventUtils getInstance() {
		return INSTANCE;
	}

	/** Next request number, from 1 up; 0 is left for unsolicited events. */
	public String getClientNo() {
		int no = serial.incrementAndGet();
		// After Integer.MAX_VALUE the counter wraps to negative. Restarting at 1 means 0 and
		// negative numbers are never returned.
		if (no <= 0) {
			serial.set(1);
			no = 1;
		}
		return String.valueOf(no);
	}
}
