/*
 * Reacts to connectivity-change broadcasts by reading the NetworkInfo extra and logging the
 * network type and whether it is connected. When a Wi-Fi network is connected and a saved
 * "offline_url" preference is non-empty, it asks the GMU manager's offline update manager to apply
 * the full pack from that URL. It then notifies every registered NetWorlStateCallBack: onConnect
 * for a connected state, onDisConnect for any other state.
 */
package com.wellebex.gmubase.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Parcelable;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.util.ArrayList;

public class NetworkWatcherReceiver extends BroadcastReceiver {

	private String TAG = "NetworkWatcher";

	 private ArrayList<NetWorlStateCallBack> mCallbacks;
	  
	  /**
	   * The list is created on first registration, and the contains check (by equals) keeps a
	   * callback from being added twice, so each one is notified once per broadcast.
	   */
	  public void setNetworlStateCallBack(NetWorlStateCallBack callback) {
		  
		  if (mCallbacks == null) {
			  mCallbacks = new ArrayList<NetWorlStateCallBack>();
		  }
		  if ( !mCallbacks.contains(callback)) {
			  mCallbacks.add(callback);
		  }
		  
	  }

	@Override
	public void onReceive(Context context, Intent intent) {
		 // Intents with any other action are ignored, and without the network-info extra nothing
		 // happens at all, not even the Wi-Fi check.
		 if ("android.net.conn.CONNECTIVITY_CHANGE".equals(
	                intent.getAction())) {
	            
	            Parcelable parcelableExtra = intent
	                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
	            if (null != parcelableExtra) {
	                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
	                State state = networkInfo.getState();
	                String type = networkInfo.getTypeName();
	                // Only CONNECTED counts as connected; CONNECTING, SUSPENDED and other states
	                // go to the onDisConnect branch.
	                boolean isConnected = state == State.CONNECTED;
	                LogUtils.d(TAG, "type:" + type + " isConnected:" + isConnected);
	                
	                //wifi连接上的时候去校验离线版本
	                if (!TextUtils.isEmpty(type) && "WIFI".equals(type.toUpperCase()) && isConnected) {
	                	
	            		// The type name is upper-cased before the comparison, so "wifi" and "WIFI"
	            		// both match.
	            		String url = SharedPreferencesManager.getStringPreferenceSaveValue("offline_url");
	            		if (!TextUtils.isEmpty(url) && GmuManager.getInstance().getOfflineUpdateManager() != null) {
	            			GmuManager.getInstance().getOfflineUpdateManager().applyFullPack(url);
	            		}
	            		
	                }
	                
	                if (mCallbacks != null) {

	                	// The size is read once and both loops index up to that count.
	                	int size = mCallbacks.size();
	                	if ( size <= 0) {
	                		return ;
	                	}
	                	
	                	if (isConnected) {
	                		for (int i = 0; i < size; i++) {
	                			mCallbacks.get(i).onConnect(type);
							}
	                	} else {
	                		for (int i = 0; i < size; i++) {
	                			mCallbacks.get(i).onDisConnect(type);
							}
	                	}
					}


	            }
	        }
	}
}
