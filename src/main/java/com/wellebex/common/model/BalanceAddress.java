package com.wellebex.common.model;

/** A MACS address of the load-balance reply: ip, port and whether the server reports it connected. */
public class BalanceAddress {
    private final String ip;
    private final int port;
    private final boolean connected;

    /**
     * All fields are final and set only here, so an address never changes after the reply is read.
     */
    public BalanceAddress(String ip, int port, boolean connected) {
        this.ip = ip;
        this.port = port;
        this.connected = connected;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public boolean isConnected() {
        return connected;
    }
}
