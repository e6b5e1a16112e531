package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 一个分时点（8 字节）：4 字节价格、4 字节无符号累计成交量。
 */
public class PriceVolItem {
	/** 字节长度 */
	public static final int SIZE = 8;

	private int price;
	private long volume;

	/**
	 * Leaves price and volume at 0 for the setters to fill.
	 */
	public PriceVolItem() {
	}

	public PriceVolItem(byte[] buf, int pos) {
		price = ByteArrayUtil.byteArrayToInt(buf, pos);
		// The mask reads the volume as unsigned, so bytes FF FF FF FF give 4294967295, not -1.
		volume = ByteArrayUtil.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public long getVolume() {
		return volume;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}
}
