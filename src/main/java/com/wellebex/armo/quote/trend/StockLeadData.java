package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一个领先指标点（16 字节）：4 字节价格、4 字节无符号累计成交额、2 字节领先量、
 * 2 字节买卖标志、2 字节买盘笔数、2 字节保留。
 */
public class StockLeadData {
	/** 字节长度 */
	public static final int SIZE = 16;

	private int price;
	private long totalAmount;
	private short volume;
	private short tradeFlag;
	private short buyCount;

	/**
	 * Leaves every field at 0 for the setters to fill.
	 */
	public StockLeadData() {
	}

	public StockLeadData(byte[] buf, int pos) {
		price = ByteArrayTool.byteArrayToInt(buf, pos);
		// The mask reads the amount as unsigned.
		totalAmount = ByteArrayTool.byteArrayToInt(buf, pos + 4) & 0xFFFFFFFFL;
		// Volume, flag and buy count are signed shorts, so values above 32767 read negative. The
		// last 2 bytes are not read.
		volume = ByteArrayTool.byteArrayToShort(buf, pos + 8);
		tradeFlag = ByteArrayTool.byteArrayToShort(buf, pos + 10);
		buyCount = ByteArrayTool.byteArrayToShort(buf, pos + 12);
	}

	public int getPrice() { return price; }
	public long getTotalAmount() { return totalAmount; }
	public short getVolume() { return volume; }
	public short getTradeFlag() { return tradeFlag; }
	public short getBuyCount() { return buyCount; }
	public void setPrice(int price) { this.price = price; }
	public void setTotalAmount(long totalAmount) { this.totalAmount = totalAmount; }
	public void setVolume(short volume) { this.volume = volume; }
	public void setTradeFlag(short tradeFlag) { this.tradeFlag = tradeFlag; }
	public void setBuyCount(short buyCount) { this.buyCount = buyCount; }
}
