package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * One market of the simple init answer: its type, volume unit and the CRC of its code table.
 * Layout (little-endian, SIZE bytes): short marketType, short unit, int crc.
 */
public class SecuCRC {

	/**
	 * 2 (marketType) + 2 (unit) + 4 (crc) bytes.
	 */
	public static final int SIZE = 8;

	public short marketType;
	public int unit;
	public int crc;

	public SecuCRC(byte[] data, int offset) {
		marketType = ByteArrayTool.byteArrayToShort(data, offset);
		// unit is a 2-byte field held in an int.
		unit = ByteArrayTool.byteArrayToShort(data, offset + 2);
		crc = ByteArrayTool.byteArrayToInt(data, offset + 4);
	}
}
