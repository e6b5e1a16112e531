package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 市场校验码：2 字节市场类型、2 字节保留、4 字节 CRC。
 */
public class MarketCRC {
	/** 字节长度 */
	public static final int SIZE = 8;

	private short marketType;
	private int crc;

	public MarketCRC(short marketType, int crc) {
		this.marketType = marketType;
		this.crc = crc;
	}

	/**
	 * Reads 8 bytes: the type at offset, bytes 2–3 skipped, and the CRC at offset + 4.
	 */
	public MarketCRC(byte[] data, int offset) {
		marketType = ByteArrayTool.byteArrayToShort(data, offset);
		crc = ByteArrayTool.byteArrayToInt(data, offset + 4);
	}

	public short getMarketType() {
		return marketType;
	}

	public int getCrc() {
		return crc;
	}

	public byte[] toByteArray() {
		// Reserved bytes 2–3 stay zero in the new array.
		byte[] data = new byte[SIZE];
		System.arraycopy(ByteArrayTool.shortToByteArray(marketType), 0, data, 0, 2);
		System.arraycopy(ByteArrayTool.intToByteArray(crc), 0, data, 4, 4);
		return data;
	}
}
