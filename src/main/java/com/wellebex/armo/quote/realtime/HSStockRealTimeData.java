package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 股票实时行情（112 字节）：五档行情公共部分（108 字节）后接 4 字节交易状态。
 */
public class HSStockRealTimeData extends FiveLevelRealTimeData {

	public HSStockRealTimeData(byte[] buf, int pos) throws Exception {
		// parseLevels checks all SIZE bytes and returns the offset just past the shared 108-byte
		// part.
		pos = parseLevels(buf, pos, SIZE);
		tradeStatus = ByteArrayUtil.byteArrayToInt(buf, pos);
	}

	public HSStockRealTimeData(byte[] buf) throws Exception {
		this(buf, 0);
	}

	@Override
	public int getDataSize() {
		return SIZE;
	}
}
