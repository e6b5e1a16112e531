package com.wellebex.message.net;

/** A quote server address of an H5 session. */
public class NetworkAddr {
    private String host;
    /**
     * Passed as is to InetSocketAddress; a port outside 0-65535 makes it throw.
     */
    private int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
