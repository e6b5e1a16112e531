package com.wellebex.common.utils;

public class StringUtils {

    /** The number in a text, or def when it holds none. */
    public static double parseDouble(String s, double def) {
        return Tool.parseDouble(s, def);
    }
}
