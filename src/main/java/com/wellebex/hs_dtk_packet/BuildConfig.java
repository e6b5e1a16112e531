package com.wellebex.hs_dtk_packet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.wellebex.hs_dtk_packet";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20;
    public static final String VERSION_NAME = "2.0.0.0";
}
