package com.wellebex.common.utils;

/**
 * Channel code handed over by the account-opening page.
 */
public class ChannelUtil {
    /**
     * null until setChannel. It is kept in memory only, so it is lost when the process ends.
     */
    private static String channel;

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String value) {
        channel = value;
    }
}
