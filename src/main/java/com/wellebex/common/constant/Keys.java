package com.wellebex.common.constant;

public class Keys {
    /** Tab index 3 (deals) and the count of timed entrust refreshes asked for after an order. */
    public static final int sdkIntThree = 3;
}
