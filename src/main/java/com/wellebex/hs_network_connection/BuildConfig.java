package com.wellebex.hs_network_connection;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.wellebex.hs_network_connection";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 56;
    public static final String VERSION_NAME = "6.2.8.3";
}
