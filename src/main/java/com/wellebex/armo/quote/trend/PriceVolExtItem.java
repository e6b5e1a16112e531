package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 扩展分时点（12 字节）：分时点（8 字节）后接 4 字节无符号扩展成交量（如盘后成交量）。
 */
public class PriceVolExtItem extends PriceVolItem {
	/** 字节长度 */
	public static final int SIZE_EXT = SIZE + 4;

	private long extVolume;

	public PriceVolExtItem(byte[] buf, int pos) {
		super(buf, pos);
		// The extended volume follows the 8 base bytes. The mask keeps values above 2^31 positive.
		extVolume = ByteArrayUtil.byteArrayToInt(buf, pos + SIZE) & 0xFFFFFFFFL;
	}

	public long getExtVolume() {
		return extVolume;
	}
}
