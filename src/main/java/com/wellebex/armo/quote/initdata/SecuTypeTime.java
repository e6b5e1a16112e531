package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 品种的一个交易时间段：开市与收市时间（分钟），各 2 字节。
 */
public class SecuTypeTime {
	/** 字节长度 */
	public static final int SIZE = 4;

	private short openTime;
	private short closeTime;

	/**
	 * For building a period by hand.
	 */
	public SecuTypeTime(short openTime, short closeTime) {
		this.openTime = openTime;
		this.closeTime = closeTime;
	}

	/**
	 * Reads 4 bytes: open at offset, close at offset + 2. An open time of -1 marks an unused slot.
	 */
	public SecuTypeTime(byte[] data, int offset) {
		openTime = ByteArrayTool.byteArrayToShort(data, offset);
		closeTime = ByteArrayTool.byteArrayToShort(data, offset + 2);
	}

	public short getOpenTime() {
		return openTime;
	}

	public void setOpenTime(short openTime) {
		this.openTime = openTime;
	}

	public short getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(short closeTime) {
		this.closeTime = closeTime;
	}
}
