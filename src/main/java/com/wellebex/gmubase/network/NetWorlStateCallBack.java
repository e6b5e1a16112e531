package com.wellebex.gmubase.network;

/**
 * Told by NetworkWatcherReceiver when the network connects or drops; type is the network type
 * name (e.g. "WIFI", "MOBILE").
 */
public interface NetWorlStateCallBack {
    /**
     * Both methods get only the type name, never the NetworkInfo itself.
     */
    void onConnect(String type);

    void onDisConnect(String type);
}
