/*
 * Holds one shared string constant, lightDebugKey, set to light_debug.
 */
package com.wellebex.common.consts;

public class CommonConstants {
    public  static final String lightDebugKey = "light_debug";
}
