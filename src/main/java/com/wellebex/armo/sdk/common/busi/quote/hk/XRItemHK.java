package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * One HK ex-rights factor. Layout (little-endian, SIZE bytes): int date (seconds since 1970),
 * float factor (price before / price after).
 */
public class XRItemHK {

	/**
	 * A 4-byte date plus a 4-byte float.
	 */
	public static final int SIZE = 8;

	public long date;
	public float factor;

	public XRItemHK(byte[] data, int offset) {
		// Read unsigned into a long, so dates past Integer.MAX_VALUE seconds stay positive.
		date = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
		factor = ByteArrayTool.byteArrayToFloat(data, offset + 4);
	}
}
