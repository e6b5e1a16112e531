package com.wellebex.armo.quote.tick;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一笔动态集合竞价（12 字节）：4 字节时间、4 字节价格、4 字节无符号数量。
 */
public class DynAuctionTick {
	/** 字节长度 */
	public static final int SIZE = 12;

	private long time;
	private int price;
	private long volume;

	public DynAuctionTick(byte[] buf, int pos) {
		// Time is read signed and sign-extended into the long, unlike volume, which is read
		// unsigned.
		time = ByteArrayTool.byteArrayToInt(buf, pos);
		price = ByteArrayTool.byteArrayToInt(buf, pos + 4);
		volume = ByteArrayTool.byteArrayToUnsignedInt(buf, pos + 8);
	}

	public long getTime() { return time; }
	public int getPrice() { return price; }
	public long getVolume() { return volume; }
}
