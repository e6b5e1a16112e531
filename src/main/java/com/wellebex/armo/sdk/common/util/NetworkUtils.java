/*
 * Network helpers. measure probes every address in parallel, with one thread and one fresh service
 * per address, all sharing two maps keyed by event id. isNetworkConnected asks the platform
 * ConnectivityManager through the configured context.
 */
package com.wellebex.armo.sdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;

import java.util.List;

public class NetworkUtils {
	 /**
     * 测量地址列表
     * @param addressList 地址列表
     * @param listener 测量结果监听
     */
	public static void measure(List<NetworkAddr> addressList, NetworkMeasureListener listener) {
		
		// A null list or listener does nothing and never calls back, and an empty list starts no
		// thread; measure returns at once and results arrive later on other threads.
		if (addressList != null && listener != null) {
			// These maps are shared by every measure thread in this call; SparseArray is not
			// synchronized, so they are used under addressByEventId's lock.
			SparseArray<NetworkAddr> addressByEventId = new SparseArray<NetworkAddr>();
			SparseArray<Long> starttimeByEventId = new SparseArray<Long>();
			for (int i = 0; i < addressList.size(); i++) {
				NetworkAddr address = addressList.get(i);
				NetworkService manager = new NetworkService();
				manager.setMarkIdDisabled(true);
				Thread measureThread = new AddressMeasureThread(manager, address, addressByEventId, starttimeByEventId,
						listener);
				measureThread.start();
			}
		}
	}

	/**
	 * Returns false when there is no context, no ConnectivityManager or no active network, or when
	 * the active network is not connected.
	 */
	public static boolean isNetworkConnected() {
		Context context = DtkConfig.getInstance().getContext();

		if (context != null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity == null) {
				return false;
			} else {
				NetworkInfo i = connectivity.getActiveNetworkInfo();
				if (i == null) {
					return false;
				}
				if (i.isConnected()) {
					return true;
				}
			}
		}

		return false;
	}
	
}
