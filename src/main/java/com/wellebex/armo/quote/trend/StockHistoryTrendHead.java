package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 历史分时头（16 字节）：4 字节日期、4 字节昨收价、4 字节无符号成交量、2 字节点数、2 字节保留。
 */
public class StockHistoryTrendHead {
	/** 字节长度 */
	public static final int SIZE = 16;

	private int date;
	private int preClose;
	private long volume;
	private short size;

	public StockHistoryTrendHead(byte[] buf, int pos) {
		date = ByteArrayTool.byteArrayToInt(buf, pos);
		preClose = ByteArrayTool.byteArrayToInt(buf, pos + 4);
		// The mask reads the volume as unsigned.
		volume = ByteArrayTool.byteArrayToInt(buf, pos + 8) & 0xFFFFFFFFL;
		// The count is a signed short, so a count above 32767 reads negative and AnsHisTrend then
		// parses no points. Bytes 14 and 15 are not read.
		size = ByteArrayTool.byteArrayToShort(buf, pos + 12);
	}

	/**
	 * @return 分时头的日期
	 */
	public int getInfo() {
		return date;
	}

	public int getPreClose() {
		return preClose;
	}

	public long getVolume() {
		return volume;
	}

	public short getSize() {
		return size;
	}
}
