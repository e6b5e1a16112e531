package com.wellebex.common.utils;

/** Texts of the quote header's amounts and percentages. */
public class FormatUtils {

    /** An amount in 万 or 亿 above ten thousand, with two decimals. */
    public static String formatAmount(double amount) {
        return Tool.formatAmount(amount, 2);
    }

    /** A value that is already a percentage, with two decimals: 1.234 gives "1.23%". */
    public static String formatPercent(double percent) {
        // Tool.formatPercent multiplies by 100, so the percentage is divided back to a fraction
        // first.
        return Tool.formatPercent(percent / 100);
    }
}
