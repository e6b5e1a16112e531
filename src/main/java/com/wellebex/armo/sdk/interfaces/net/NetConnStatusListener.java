package com.wellebex.armo.sdk.interfaces.net;

/**
 * Told how a connection goes; each call carries the connection type (0 HTTP, 1 TCP, 2 HTTPS,
 * 3 SSL).
 */
public interface NetConnStatusListener {

	/**
	 * Types are the codes above, so a listener can tell an SSL connect (3) from a TCP one (1).
	 */
	public void onConnectSuccess(int connectionType);

	public void onConnectFailed(int connectionType);

	public void onConnectStatusChanged(int connectionType);

	public void onConnectClosed(int connectionType);

	public void onReConnect(int connectionType);
}
