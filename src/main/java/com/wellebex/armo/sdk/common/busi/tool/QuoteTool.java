package com.wellebex.armo.sdk.common.busi.tool;

import com.wellebex.armo.quote.CodeInfo;

import java.util.List;

/**
 * Number helpers of the quote and K-line code: ranges of values, zero tests and trade units.
 */
public class QuoteTool {

	/**
	 * Tolerance of isZero and the lower bound of a valid price.
	 */
	private static final double EPSILON = 1e-6;

	public static boolean isZero(double value) {
		return Math.abs(value) < EPSILON;
	}

	/** A price that can't be shown: zero, negative or no number. */
	public static boolean isInvalidPrice(double price) {
		// NaN fails every comparison, so it needs its own test; 0.0000005 also counts as invalid.
		return Double.isNaN(price) || price < EPSILON;
	}

	/** Smallest value of list[start..end] (bounds clamped), null when the range is empty. */
	public static <T extends Number> T getMin(List<T> list, int start, int end) {
		return pick(list, start, end, false);
	}

	/** Largest value of list[start..end] (bounds clamped), null when the range is empty. */
	public static <T extends Number> T getMax(List<T> list, int start, int end) {
		return pick(list, start, end, true);
	}

	public static <T extends Number> T getMinValue(List<T> list, int start, int end) {
		return getMin(list, start, end);
	}

	public static <T extends Number> T getMaxValue(List<T> list, int start, int end) {
		return getMax(list, start, end);
	}

	private static <T extends Number> T pick(List<T> list, int start, int end, boolean max) {
		if (list == null) {
			return null;
		}
		T best = null;
		// start below 0 is raised to 0 and end past the list is cut to its size; start > end
		// yields null.
		for (int i = Math.max(start, 0); i <= end && i < list.size(); i++) {
			T v = list.get(i);
			// Null elements are skipped and ties keep the earliest.
			if (v != null && (best == null
					|| (max ? v.doubleValue() > best.doubleValue() : v.doubleValue() < best.doubleValue()))) {
				best = v;
			}
		}
		return best;
	}

	/** Shares in one lot: 100 in the stock markets (0x1xxx), 1 elsewhere. */
	public static int getVolumeUnit(int codeType) {
		// Only the top hex digit counts: 0x1101 gives 100, 0x2101 gives 1.
		return (codeType & 0xF000) == 0x1000 ? 100 : 1;
	}

	public static int getVolumeUnit(CodeInfo codeInfo) {
		return codeInfo == null ? 1 : getVolumeUnit(codeInfo.getCodeType());
	}

	public static float getBaseUnit(CodeInfo codeInfo) {
		return getVolumeUnit(codeInfo);
	}

	public static int getDefaultTradeUnit(CodeInfo codeInfo) {
		return getVolumeUnit(codeInfo);
	}

	/** Map key of a code's bytes: their hex digits. */
	public static String bytesToKey(byte[] bytes) {
		// bytes must not be null.
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Two lowercase digits per byte, high nibble first: 0x3A gives "3a"; the masks keep
			// negative bytes in 0 to 15.
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
