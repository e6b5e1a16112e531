package com.wellebex.armo.sdk.interfaces.net;

/**
 * Told the outcome of connects and authentication on one network manager.
 */
public interface NetworkStatusListener {

	/** Authentication result: 0 success, -106 refused. */
	public void onStatusChanged(int status);

	/**
	 * Takes the manager, so one listener can serve several managers.
	 */
	public void onDisconnected(NetworkManager manager);

	public void onConnectResult(NetworkManager manager, boolean success);
}
