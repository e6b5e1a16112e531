package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * One time point of the volume-eye (量眼) answer. Layout (little-endian, SIZE bytes):
 * int time, long buyVolume, long sellVolume.
 */
public class InvestDayData {

	/**
	 * A 4-byte int time plus two 8-byte longs: 4 + 8 + 8 = 20.
	 */
	public static final int SIZE = 20;

	private final int time;
	private final long buyVolume;
	private final long sellVolume;

	InvestDayData(byte[] data, int offset) {
		time = ByteArrayTool.byteArrayToInt(data, offset);
		// buyVolume starts after the 4-byte time, and sellVolume 8 bytes later at +12.
		buyVolume = ByteArrayTool.byteArrayToLong(data, offset + 4);
		sellVolume = ByteArrayTool.byteArrayToLong(data, offset + 12);
	}

	public int getTime() {
		return time;
	}

	public long getBuyVolume() {
		return buyVolume;
	}

	public long getSellVolume() {
		return sellVolume;
	}
}
