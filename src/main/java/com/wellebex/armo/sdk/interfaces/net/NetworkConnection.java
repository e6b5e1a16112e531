package com.wellebex.armo.sdk.interfaces.net;

import android.content.BroadcastReceiver;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;

import java.util.LinkedList;

public abstract class NetworkConnection
{
	public static String TAG = "NetworkConnection";

	/**
	 * Network types passed to onNetworkState by ConnectivityReceiver.
	 */
	public static final int NET_NONE = 0;

	public static final int NET_WIFI = 1;

	public static final int NET_MOBILE = 2;

	// 事件
	protected LinkedList<Object> pendingEvents = new LinkedList<Object>();

	// 网络service
	protected NetworkService service = null;

	// 服务器信息
	protected NetworkAddr addr = null;
	protected NetworkAddr backupAddr = null;

	// 连接是否已启动
	protected boolean started = false;

	protected boolean reconnectEnabled = false;

	// 当前连接的地址
	protected NetworkAddr currentAddress = null;

	protected boolean connected = false;

	protected boolean useBackupAddress = false;

	protected NetworkConnection(NetworkService service)
	{
		this.service = service;
	}

	public void setReconnectEnabled(boolean enabled)
	{
		reconnectEnabled = enabled;
	}

	/**
	 * stopListening unregisters the receiver (and calls connectNow) before startListening
	 * registers it again, so repeated connects never register the same receiver twice.
	 */
	public void connect(NetworkAddr addr) throws NetworkException
	{
		currentAddress = addr;
		// 重新建立前，释放先前网络连接
		stopListening();

		started = true;

		startListening();

	}

	public void setBackupAddr(NetworkAddr backupAddr)
	{
		this.backupAddr = backupAddr;
	}

	// 更新连接参数
	public void setServerAddr(NetworkAddr serverAddr)
	{
		addr = serverAddr;
	}

	public void setAddr(NetworkAddr addr)
	{
		this.addr = addr;
	}

	// 结束监听
	public final boolean stopListening()
	{
		DtkConfig.getInstance().unregisterReceiver(connectivityReceiver);

		return connectNow();
	}

	/**
	 * One receiver per connection, created with it; unregisterReceiver needs this same instance.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);;

	// 开始监听网络连接
	public final void startListening()
	{
		// Prepare first so that broadcasts arriving once registered reach a prepared connection.
		prepareConnection();

		DtkConfig.getInstance().registerReceiver(connectivityReceiver);
	}

	// 处理事件
	public void dispatchEvent(INetworkEvent event)
	{

		handleEvent(event);
	}

	// 网络类型发生改变
	protected void onNetworkState(int networkType)
	{

	}

	// 连接是否就绪
	public boolean isReady()
	{
		return true;
	}

	/** Passes one received event (its bytes without the frame header) to the service. */
	public void receiveData(int len, byte[] data)
	{
		service.addRecvBytes(len);
		service.receiveData(data, 0);
	}

	public void handleEvent(Object event)
	{
		sendEvent(event);
	}

	// 初始化连接: releases the previous connection before a new one is made
	public boolean connectNow()
	{
		if (connected)
		{
			return close();
		}
		return true;
	}

	// 断开连接
	public void disconnect()
	{
		close();
	}

	// 准备网络连接: a connectionless channel is ready as soon as its worker runs
	public void prepareConnection()
	{
		startWorker();
		connected = true;
		service.onConnectResult(true);
	}

	// 重置网络，网络已经恢复
	public void reset()
	{
		reconnect();
	}

	public void reconnect(NetworkAddr address)
	{
		if (address != null)
		{
			currentAddress = address;
		}
		reconnect();
	}

	public void setUseBackupAddress(boolean use)
	{
		useBackupAddress = use;
	}

	public boolean isConnected()
	{
		return connected;
	}

	// 断开并释放连接
	public abstract boolean close();

	/** Sends bytes that are already framed. */
	public abstract void sendData(int task, byte[] data);

	/** Sends one INetworkEvent. */
	public abstract void sendEvent(Object event);

	public abstract void startWorker();

	public abstract void stopWorker();

	public abstract void reconnect();

	public abstract void retry();

	/** Whether the channel keeps one connection open (TCP/SSL) rather than one per request. */
	public abstract boolean isPersistent();

}
