package com.wellebex.common.network;

/**
 * Switch for logging the H5 quote session's traffic.
 */
public class LogcatH5DataCenter {
    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
