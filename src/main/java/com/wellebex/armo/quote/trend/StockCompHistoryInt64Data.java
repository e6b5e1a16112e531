package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一个多日分时点（40 字节）：4 字节最新价、4 字节均价、8 字节累计成交量、8 字节成交量、
 * 8 字节买盘数、8 字节卖盘数。日期与时间偏移由所在的日分时给出。
 */
public class StockCompHistoryInt64Data {
	/** 字节长度 */
	public static final int SIZE = 40;

	private float newPrice;
	private float avgPrice;
	private long total;
	private long volume;
	private long buyCount;
	private long sellCount;
	private int timeOffset;
	private int date;

	/**
	 * Leaves every field at 0 for the setters to fill.
	 */
	public StockCompHistoryInt64Data() {
	}

	public StockCompHistoryInt64Data(byte[] buf, int pos, int date, int timeOffset) {
		// Both prices are read as ints and converted to float by value, not reinterpreted as float
		// bits. Values above 2^24 may lose their low digits.
		newPrice = ByteArrayTool.byteArrayToInt(buf, pos);
		avgPrice = ByteArrayTool.byteArrayToInt(buf, pos + 4);
		// The four 8-byte counters follow at offsets 8, 16, 24 and 32, filling the 40 bytes.
		total = ByteArrayTool.byteArrayToLong(buf, pos + 8);
		volume = ByteArrayTool.byteArrayToLong(buf, pos + 16);
		buyCount = ByteArrayTool.byteArrayToLong(buf, pos + 24);
		sellCount = ByteArrayTool.byteArrayToLong(buf, pos + 32);
		// The date and time offset come from the enclosing day and the point index, not from the
		// 40 bytes.
		this.date = date;
		this.timeOffset = timeOffset;
	}

	public float getNewPrice() { return newPrice; }
	public void setNewPrice(float newPrice) { this.newPrice = newPrice; }
	public float getAvgPrice() { return avgPrice; }
	public void setAvgPrice(float avgPrice) { this.avgPrice = avgPrice; }
	public long getTotal() { return total; }
	public void setTotal(long total) { this.total = total; }
	public long getVolume() { return volume; }
	public void setVolume(long volume) { this.volume = volume; }
	public long getBuyCount() { return buyCount; }
	public void setBuyCount(long buyCount) { this.buyCount = buyCount; }
	public long getSellCount() { return sellCount; }
	public void setSellCount(long sellCount) { this.sellCount = sellCount; }
	public int getTimeOffset() { return timeOffset; }
	public void setTimeOffset(int timeOffset) { this.timeOffset = timeOffset; }
	public int getDate() { return date; }
	public void setDate(int date) { this.date = date; }
}
