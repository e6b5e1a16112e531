package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * One security type of a market: code type, price unit (a stored price divided by it gives the
 * price), name and trading sessions; the last session entry carries the price precision in its
 * close time. Layout (little-endian): short codeType, short priceUnit, 20 bytes name (GBK),
 * short timeCount, timeCount x SecuTypeTime.
 */
public class SimpleSecuType {

	public int codeType;
	public int priceUnit;
	public String name;
	public SecuTypeTime[] tradeTimes;

	/** Bytes this type took in the answer. */
	final int length;

	public SimpleSecuType(byte[] data, int offset) {
		int pos = offset;
		// Read unsigned so code types with the top bit set stay positive; priceUnit below is read
		// signed.
		codeType = ByteArrayTool.byteArrayToUnsignedShort(data, pos);
		priceUnit = ByteArrayTool.byteArrayToShort(data, pos + 2);
		name = ByteArrayUtil.byteArrayToString(data, pos + 4, 20);
		// 2 + 2 + the 20-byte name.
		pos += 24;
		int count = ByteArrayTool.byteArrayToShort(data, pos);
		pos += 2;
		tradeTimes = new SecuTypeTime[count];
		// Each session takes SecuTypeTime.SIZE bytes, and length counts them all.
		for (int i = 0; i < count; i++, pos += SecuTypeTime.SIZE) {
			tradeTimes[i] = new SecuTypeTime(data, pos);
		}
		length = pos - offset;
	}
}
