package com.wellebex.servicegmu.rpc.net.networktype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.servicegmu.rpc.dns.DnsManager;

/**
 * Tells DnsManager when the network comes back, so the server addresses are tested again.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static NetworkStateReceiver receiver;

    /**
     * Registers at most once per process. It uses the application context, so the receiver is not
     * tied to the caller's lifetime.
     */
    public static synchronized void register(Context context) {
        if (receiver == null) {
            receiver = new NetworkStateReceiver();
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = NetworkManager.CreateInstance(context).getActiveNetworkInfo();
        // A null answer means no active network, so DnsManager is only told when a network is up.
        if (info != null) {
            DnsManager.getInstance().onNetworkStatusChanged(info);
        }
    }
}
