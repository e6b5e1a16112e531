package com.wellebex.armo.sdk.common.util;

import com.wellebex.armo.quote.CodeInfo;

import java.util.Locale;

/**
 * Helpers of the quote packets: whether a quote or trend point holds data, minute-of-day text
 * and market names.
 */
public class CommUtil {

	/** True when none of the values is a number other than 0: no quote has arrived yet. */
	public static boolean isInvalidQuote(double... values) {
		for (double v : values) {
			// NaN counts as no data, like 0; e.g. (0, NaN) is invalid but (0, 1.5) is not. No
			// values at all also gives true.
			if (v != 0 && !Double.isNaN(v)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True for a trend point that is not to be shown: no code, or no price and no value (a minute
	 * not traded yet).
	 */
	public static boolean isInvalidTrendPoint(double price, double value, CodeInfo codeInfo, long trendDate) {
		return codeInfo == null || isInvalidQuote(price, value);
	}

	/** Minute of the day as "HH:mm", e.g. 570 gives "09:30". */
	public static String formatMinute(int minute) {
		// Wraps into 0..1439, negatives too: 1500 gives "01:00" and -30 gives "23:30".
		minute = ((minute % 1440) + 1440) % 1440;
		return String.format(Locale.US, "%02d:%02d", minute / 60, minute % 60);
	}

	/** Same as formatMinute. */
	public static String minuteToTime(int minute) {
		return formatMinute(minute);
	}

	/** Same as formatMinute. */
	public static String formatTime(int minute) {
		return formatMinute(minute);
	}

	/**
	 * Code type of a market name: a number (decimal or 0x hex) as it stands, "SH" and "SZ" as
	 * their A-share markets (0x1101, 0x1201), anything else the default.
	 */
	public static int parseMarketType(String market, int defaultType) {
		if (market == null) {
			return defaultType;
		}
		// Trimmed and upper-cased first, so " sh " and "0x1a" are accepted.
		String m = market.trim().toUpperCase(Locale.US);
		try {
			// E.g. "0x1101" and "4353" both give 4353. "SH" fails to parse and falls through to
			// the names, and so does "0x" with no digits.
			return m.startsWith("0X") ? Integer.parseInt(m.substring(2), 16) : Integer.parseInt(m);
		} catch (NumberFormatException e) {
			// a market name
		}
		if ("SH".equals(m)) {
			return 0x1101;
		}
		if ("SZ".equals(m)) {
			return 0x1201;
		}
		return defaultType;
	}
}
