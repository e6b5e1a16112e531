package com.wellebex.message.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/** Holds the application context for the session layer and registers its network-change receivers. */
public class H5Application {
    private static final H5Application INSTANCE = new H5Application();
    private Context context;
    private final List<BroadcastReceiver> pending = new ArrayList<>();

    public static H5Application getInstance() {
        return INSTANCE;
    }

    /**
     * Receivers registered before init wait in pending and are registered here, in order. Only the
     * application context is kept, so no Activity is held.
     */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        for (BroadcastReceiver receiver : pending) {
            register(receiver);
        }
        pending.clear();
    }

    public Context getContext() {
        return context;
    }

    public synchronized void registerNetworkReceiver(BroadcastReceiver receiver) {
        // Before init there is no context to register with.
        if (context == null) {
            pending.add(receiver);
        } else {
            register(receiver);
        }
    }

    private void register(BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
