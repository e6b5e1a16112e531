package com.wellebex.gmubase.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.gmubase.manager.HybridCore;

/**
 * Network state of the device for the pages: connected or not, Wi-Fi or not, and a watcher that
 * the current web page sets to hear of connectivity changes.
 */
public class NetworkManager {

    /** Told 0 when the network (re)connects and 1 when it drops. */
    public interface NetWorkStatWatcher {
        void onNetWorkStatChanged(int currentStat);
    }

    private static NetworkManager instance;
    private final Context mContext;
    private NetWorkStatWatcher mStatWatcher;
    private NetworkStatWatcher mInfoWatcher;

    private NetworkManager(Context context) {
        // The application context, so the process-wide singleton and its receiver keep no page
        // alive.
        mContext = context.getApplicationContext();
        // Registered once, on the first getInstance call. Every connectivity broadcast then
        // notifies both watchers.
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyWatchers();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * HybridCore must already hold a context on the first call.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager(HybridCore.getInstance().getContext());
        }
        return instance;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both read as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * context is not used; this is the same as isWifi().
     */
    public boolean isWifi(Context context) {
        return isWifi();
    }

    /**
     * Each overload holds one watcher: setting again replaces it, and null stops the
     * notifications. The two differ only by parameter type, so a bare null argument does not
     * compile.
     */
    public void setNetWorkStatWatcher(NetWorkStatWatcher watcher) {
        mStatWatcher = watcher;
    }

    public void setNetWorkStatWatcher(NetworkStatWatcher watcher) {
        mInfoWatcher = watcher;
    }

    /**
     * Runs on the thread that delivers the broadcast, which is the main thread because the
     * receiver is registered without a handler.
     */
    private void notifyWatchers() {
        if (mStatWatcher != null) {
            mStatWatcher.onNetWorkStatChanged(isNetworkConnected() ? 0 : 1);
        }
        if (mInfoWatcher != null) {
            mInfoWatcher.onNewStatArrived(getActiveNetworkInfo());
        }
    }
}
