package com.wellebex.servicegmu.rpc.utils;

/**
 * Argument checks of the request builders.
 */
public class Exceptions {

    public static void illegalArgument(String msg, Object... params) {
        // msg is a format string, so a literal % in it must be written as %%.
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
