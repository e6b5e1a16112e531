/*
 * Registers one given receiver for the "OFFLINE_PACK_UPDATE" action on the app-local
 * LocalBroadcastManager, and unregisters it again. registerReceiver must run before
 * unregisterReceiver can do anything, because it sets the manager reference. unregisterReceiver
 * clears the receiver, so a later registerReceiver on the same instance would pass null.
 */
package com.wellebex.webgmu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 离线包更新模块广播控制类
 *
 */
public class OfflineUpadteBroadcastManager {
	// 离线包更新广播管理对象
	private LocalBroadcastManager syncOfflinePackBroadcastManager;

	private Context mContext;
	private BroadcastReceiver mSyncOfflinePackReceiver;

	/**
	 * Package-private: only classes in com.wellebex.webgmu can create this wrapper.
	 */
	OfflineUpadteBroadcastManager (Context mContext, BroadcastReceiver mSyncOfflinePackReceiver) {
		super();
		this.mContext = mContext;
		this.mSyncOfflinePackReceiver = mSyncOfflinePackReceiver;
	}

	public void registerReceiver () {
		// LocalBroadcastManager delivers only within this app's process, so the receiver never
		// sees system-wide broadcasts.
		syncOfflinePackBroadcastManager = LocalBroadcastManager.getInstance(mContext);
		IntentFilter filter = new IntentFilter();
		// 广播同步状态动作
		filter.addAction("OFFLINE_PACK_UPDATE");
		syncOfflinePackBroadcastManager.registerReceiver(mSyncOfflinePackReceiver, filter);
	}

	public void unregisterReceiver () {
		// Does nothing when registerReceiver was never called or the receiver was already cleared.
		// Calling it twice is therefore harmless.
		if (mSyncOfflinePackReceiver != null && syncOfflinePackBroadcastManager != null) {
			syncOfflinePackBroadcastManager.unregisterReceiver(mSyncOfflinePackReceiver);
		}
		mSyncOfflinePackReceiver = null;
	}
}
