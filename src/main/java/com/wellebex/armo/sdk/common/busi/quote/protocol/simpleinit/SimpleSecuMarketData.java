package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * One market of the simple init answer: its SecuCRC and security types. Layout: SecuCRC,
 * short typeCount, typeCount x SimpleSecuType.
 */
public class SimpleSecuMarketData {

	public SecuCRC secuCrc;
	public SimpleSecuType[] secuTypes;

	/** Bytes this market took in the answer. */
	final int length;

	public SimpleSecuMarketData(byte[] data, int offset) {
		int pos = offset;
		secuCrc = new SecuCRC(data, pos);
		pos += SecuCRC.SIZE;
		int count = ByteArrayTool.byteArrayToShort(data, pos);
		pos += 2;
		secuTypes = new SimpleSecuType[count];
		for (int i = 0; i < count; i++) {
			secuTypes[i] = new SimpleSecuType(data, pos);
			// Types differ in length by their number of sessions.
			pos += secuTypes[i].length;
		}
		// Covers the CRC, the count and every type, so the caller can step to the next market.
		length = pos - offset;
	}
}
