package com.wellebex.armo.sdk.interfaces.net;

import android.os.Handler;

import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;

import java.util.List;

/**
 * One connection to the MACS/trade gateway as the app drives it: addresses, send mode (the
 * connection type: 0 HTTP, 1 TCP, 2 HTTPS, 3 SSL), connect, send with a Handler for the reply.
 */
public interface NetworkManager {

	public void setEnvironment(Environment env);

	public void setConnStatusListener(NetConnStatusListener listener);

	/**
	 * connectionType is one of 0 HTTP, 1 TCP, 2 HTTPS, 3 SSL.
	 */
	public void setSendMode(int connectionType) throws NetworkException;

	public List<NetworkAddr> getAddrList();

	public List<NetworkAddr> getAddressList();

	public void setAddrList(List<NetworkAddr> addrs);

	/** Addresses used instead of the address list while load balance is on. */
	public void setBalanceAddrList(List<NetworkAddr> addrs);

	/**
	 * While enabled, the balance address list is used instead of the address list.
	 */
	public void setLoadBalance(boolean enabled);

	public void connect() throws NetworkException;

	public void connectServer(int connectionType, int addressIndex) throws NetworkException;

	public void reconnect();

	public boolean isConnected();

	public void close();

	/** Host of the current address. */
	public String getIp();

	/** Port of the current address. */
	public String getPort();

	/** Sends the event; its reply reaches handler as Message.obj. */
	public void send(INetworkEvent event, Handler handler);

	/** Adds a listener for events the server pushes. */
	public void addNetworkListener(NetworkListener listener);

	/**
	 * Number of requests still waiting for a reply, the ones cancelAllRequests drops.
	 */
	public int getPendingCount();

	/** Drops every request still waiting for its reply. */
	public void cancelAllRequests();
}
