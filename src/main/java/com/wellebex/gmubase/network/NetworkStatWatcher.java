package com.wellebex.gmubase.network;

import android.net.NetworkInfo;

/**
 * Told by NetworkManager of each connectivity change, with the active network or null.
 */
public interface NetworkStatWatcher {
    int NETWORK_DISABLE = 0;
    int NETWORK_ENABLE = 1;
    int WIFI_NETWORK_ENABLE = 2;

    /**
     * info is null when no network is active. A non-null info may still be not connected.
     */
    void onNewStatArrived(NetworkInfo info);
}
