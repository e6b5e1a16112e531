/*
 * Turns Android connectivity broadcasts into one of the three network codes of NetworkConnection
 * and hands it to the connection this receiver was built with. On each broadcast it reads the wifi
 * (type 1) and mobile (type 0) states from ConnectivityManager and picks at most one
 * onNetworkState call. The connection registers and unregisters this receiver in its
 * startListening and stopListening.
 */
package com.wellebex.armo.sdk.interfaces.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class ConnectivityReceiver extends BroadcastReceiver
{
	final NetworkConnection connection;

	ConnectivityReceiver(NetworkConnection connection)
	{
		this.connection = connection;
	}

	/**
	 * 接收网络状态的改变 0：无网络 1：wifi 2：mobile
	 */
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService("connectivity");
		// Both states start as DISCONNECTED, so a network type for which getNetworkInfo returns
		// null counts as not connected.
		NetworkInfo.State mobileState = NetworkInfo.State.DISCONNECTED;
		NetworkInfo.State wifiState = NetworkInfo.State.DISCONNECTED;

		NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(1);
		if (wifiNetworkInfo != null)
		{
			wifiState = wifiNetworkInfo.getState();
		}

		NetworkInfo mobileNetworkInfo = connectivityManager
				.getNetworkInfo(0);
		if (mobileNetworkInfo != null)
		{
			mobileState = mobileNetworkInfo.getState();
		}

		// wifi not connect & mobile connect = mobile
		if (wifiState != null && mobileState != null
				&& NetworkInfo.State.CONNECTED != wifiState
				&& NetworkInfo.State.CONNECTED == mobileState)
		{
			// Only wifi down with mobile up reports NET_MOBILE.
			connection.onNetworkState(NetworkConnection.NET_MOBILE);
		}
		// wifi not connect & mobile not connect = none
		else if (wifiState != null && mobileState != null
				&& NetworkInfo.State.CONNECTED != wifiState
				&& NetworkInfo.State.CONNECTED != mobileState)
		{
			connection.onNetworkState(NetworkConnection.NET_NONE);
		}
		// wifi connect = wifi
		else if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState)
		{
			// Reached only when wifi is CONNECTED, whatever mobile's state, so with both connected
			// wifi wins and NET_WIFI is reported.
			connection.onNetworkState(NetworkConnection.NET_WIFI);
		}
	}
}
