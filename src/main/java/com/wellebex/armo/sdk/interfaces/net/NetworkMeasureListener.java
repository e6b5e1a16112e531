package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.common.config.NetworkAddr;

/**
 * Told how long a request to one site took, or that it failed.
 */
public interface NetworkMeasureListener {

	/**
	 * failed marks a site whose request did not succeed.
	 */
	public void onMeasured(NetworkAddr addr, long totalTime, boolean failed);
}
