package com.wellebex.common.config;

/** Keys of runtime values kept in RuntimeConfig. */
public class RuntimeProperty {
    /**
     * Other code finds these values by these strings, so changing one changes the key read and
     * written.
     */
    public static final String SCREEN_WIDTH = "screen_width";
    public static final String SCREEN_HEIGHT = "screen_height";
}
