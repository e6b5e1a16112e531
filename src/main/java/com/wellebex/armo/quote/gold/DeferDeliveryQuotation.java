package com.wellebex.armo.quote.gold;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 递延交收行情：4 字节最新价、成交量、成交额、持仓量、4 字节涨跌。
 * 32 位格式中数量各 4 字节（无符号，共 20 字节），64 位格式中各 8 字节（共 32 字节）。
 */
public class DeferDeliveryQuotation {
	/** 32 位格式字节长度 */
	public static final int SIZE_32 = 20;
	/** 64 位格式字节长度 */
	public static final int SIZE_64 = 32;

	private long price;
	private long volume;
	private long amount;
	private long openInterest;
	private int change;

	/**
	 * int64 picks the layout. Only the three quantities change width. Price and change stay 4
	 * bytes in both.
	 */
	public DeferDeliveryQuotation(byte[] buf, int pos, boolean int64) {
		// Price is a signed 4-byte int widened to long.
		price = ByteArrayTool.byteArrayToInt(buf, pos);
		pos += 4;
		if (int64) {
			volume = ByteArrayTool.byteArrayToLong(buf, pos);
			amount = ByteArrayTool.byteArrayToLong(buf, pos + 8);
			openInterest = ByteArrayTool.byteArrayToLong(buf, pos + 16);
			pos += 24;
		} else {
			// Read unsigned so values up to 4294967295 fit without going negative.
			volume = ByteArrayTool.byteArrayToUnsignedInt(buf, pos);
			amount = ByteArrayTool.byteArrayToUnsignedInt(buf, pos + 4);
			openInterest = ByteArrayTool.byteArrayToUnsignedInt(buf, pos + 8);
			// 32-bit total: 4 + 12 + 4 = 20 (SIZE_32). 64-bit total: 4 + 24 + 4 = 32 (SIZE_64).
			pos += 12;
		}
		// pos now points past the three quantities in either layout.
		change = ByteArrayTool.byteArrayToInt(buf, pos);
	}

	public long getPrice() { return price; }
	public long getVolume() { return volume; }
	public long getAmount() { return amount; }
	public long getOpenInterest() { return openInterest; }
	public int getChange() { return change; }
}
