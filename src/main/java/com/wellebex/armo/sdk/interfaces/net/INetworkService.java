package com.wellebex.armo.sdk.interfaces.net;

import android.os.Handler;

import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;

import java.util.List;

/**
 * The network service behind a NetworkManager: channel, addresses, pending requests, listeners
 * for pushed functions, timeouts and the bytes counted.
 */
public interface INetworkService extends NetworkManager {

	public void receiveData(byte[] data, int len);

	public void connectServer() throws NetworkException;

	public void connectServer(int connectionType) throws NetworkException;

	public void connectServer(int connectionType, int addressIndex) throws NetworkException;

	/**
	 * Connection type codes: 0 HTTP, 1 TCP, 2 HTTPS, 3 SSL.
	 */
	public void setConnectionType( int connectionType) throws NetworkException;

	public void setAddressIndex( int addressIndex) throws NetworkException;

	public void onConnectionLost();

	public void close();

	/**
	 * Channels call this with the authentication result. They call it with false when connecting
	 * fails or a connected socket breaks.
	 */
	public void onConnectResult(boolean isSuccess);

	public List<NetworkAddr> getAddresses();

	public void sendRequest(INetworkEvent event);

	public void sendRequest(INetworkEvent event, Handler handler);

	public void sendRequest(INetworkEvent event, NetworkListener listener);

	public void addPendingRequest(NetworkListener listener, INetworkEvent event);

	public void addAddress(NetworkAddr addr);

	public void setAddresses(List<NetworkAddr> addr);

	public void setBackupAddresses( List<NetworkAddr> addr);

	/**
	 * Ends one pending request with an error number from ErrorUtils. NetChannel passes -1 and the
	 * exception message when an event cannot be framed.
	 */
	public void cancelRequest(int fId, int errorNo, String moreInfo);

	public void setDefaultListener(NetworkListener listener);

	public void removeListener(NetworkListener listener);

	public void addListener(NetworkListener listener);

	public void clearListeners();

	public void checkTimeout() throws RuntimeException;

	public void setStatusListener(NetworkStatusListener listener);

	public void setConnStatusListener(NetConnStatusListener connStatusListener);

	public long getTotalBytes();

	public void resetBytes();

	public void setEnvironment(Environment env);

	public Environment getEnvironment();

	public String getAddressString();

	public String getCurrentAddress();

	public void postRequest(INetworkEvent event);

	public void setEncoding(String enc);

	public void resetConnection();

	public void setMarkIdDisabled(boolean disdable);

	public void setProtocolType( int protocolType);

	public void setUseBackupAddresses(boolean use);

	public void setListener202(NetworkListener listener);

	public void setListener111(NetworkListener listener);

	public void setListener301(NetworkListener listener);

	public void setListener112(NetworkListener listener);

	public void setListener65002(NetworkListener listener);

	public boolean isDisconnected();
}
