package com.wellebex.armo.quote.option;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 一档委托（8 字节）：4 字节价格、4 字节无符号数量。
 */
public class OrderUnit {
	/** 字节长度 */
	public static final int SIZE = 8;

	private int price;
	private long volume;

	public OrderUnit(byte[] buf, int pos) {
		price = ByteArrayUtil.byteArrayToInt(buf, pos);
		// Masked so the 4 bytes read as unsigned: a signed -1 becomes 4294967295.
		volume = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
	}

	public int getPrice() {
		return price;
	}

	public long getVolume() {
		return volume;
	}
}
