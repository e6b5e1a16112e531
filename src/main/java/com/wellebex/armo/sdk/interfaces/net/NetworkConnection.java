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

	public abstract void receiveData(int len, byte[] data);

	public abstract void handleEvent(Object event);

	// 初始化连接
	public abstract boolean connectNow();

	// 断开连接
	public abstract void disconnect();

	// 完成网络释放
	public abstract void close();

	// 准备网络连接
	public abstract void prepareConnection();

	// 重置网络，网络已经恢复
	public abstract void reset();

}
