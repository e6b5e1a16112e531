package com.wellebex.servicegmu.rpc.net.networktype;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the RPC client.
 */
public class NetworkManager {

    private static NetworkManager instance;
    private final Context context;

    private NetworkManager(Context context) {
        // Keeps the application context, so the singleton never holds an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is kept, and later contexts are ignored.
     */
    public static synchronized NetworkManager CreateInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    public NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
