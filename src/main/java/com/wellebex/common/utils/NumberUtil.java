package com.wellebex.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /** Digits after the decimal point of a number text: "10.25" gives 2, "10" gives 0. */
    public static int getDecimalCount(String value) {
        if (value == null) return 0;
        int i = value.trim().indexOf('.');
        return i < 0 ? 0 : value.trim().length() - i - 1;
    }

    /** The value rounded half-up to the given digits, as plain text. */
    public static String format(Float value, int digits) {
        if (value == null || value.isNaN() || value.isInfinite()) return "";
        // Float.toString gives the shortest decimal, so 2.675f rounds half-up from "2.675" to
        // "2.68". Negative digits act as 0.
        return new BigDecimal(Float.toString(value)).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatNumber(Float value, int digits) {
        return format(value, digits);
    }
}
