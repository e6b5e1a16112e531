package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 港股实时行情（128 字节）：五档行情公共部分（108 字节）、4 字节交易状态，
 * 然后 4 个港股价格字段（各 4 字节）。
 */
public class HSHKStockRealTimeData extends FiveLevelRealTimeData {
	/** 字节长度 */
	public static final int SIZE_HK = LEVEL_PART_SIZE + 4 + 16;

	private int[] hkFields = new int[4];

	public HSHKStockRealTimeData(byte[] buf, int pos) throws Exception {
		// parseLevels checks all SIZE_HK bytes (108 + 4 + 16 = 128) and returns pos + 108, where
		// trade status starts.
		pos = parseLevels(buf, pos, SIZE_HK);
		tradeStatus = ByteArrayUtil.byteArrayToInt(buf, pos);
		pos += 4;
		// Four fields at offsets 112 to 127.
		for (int i = 0; i < hkFields.length; i++, pos += 4) {
			hkFields[i] = ByteArrayUtil.byteArrayToInt(buf, pos);
		}
	}

	public HSHKStockRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	public int getHkField1() { return hkFields[0]; }
	public int getHkField2() { return hkFields[1]; }
	public int getHkField3() { return hkFields[2]; }
	public int getHkField4() { return hkFields[3]; }

	@Override
	public int getDataSize() {
		return SIZE_HK;
	}
}
