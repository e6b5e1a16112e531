package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 外汇实时行情（36 字节）：时间，开、高、低、新、昨收价，买入价，卖出价，无符号成交量。
 */
public class HSForexRealTimeData extends AbstractRealTimeData {
	/** 字节长度 */
	public static final int SIZE_FOREX = 9 * 4;

	private int buyPrice;
	private int sellPrice;

	public HSForexRealTimeData(byte[] buf, int pos) throws Exception {
		// The check comes before any read, so a short buffer throws with no field set.
		if (buf.length < pos + SIZE_FOREX)
			throw new Exception("Can't Constructs HSForexRealTimeData Object");
		// Unlike the other records, time comes first and there is no amount, so totalAmount and
		// averagePrice are not set here.
		time = ByteArrayUtil.byteArrayToInt(buf, pos);
		open = ByteArrayUtil.byteArrayToInt(buf, pos + 4);
		high = ByteArrayUtil.byteArrayToInt(buf, pos + 8);
		low = ByteArrayUtil.byteArrayToInt(buf, pos + 12);
		lastPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 16);
		preClose = ByteArrayUtil.byteArrayToInt(buf, pos + 20);
		buyPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 24);
		sellPrice = ByteArrayUtil.byteArrayToInt(buf, pos + 28);
		totalVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 32) & 0xFFFFFFFFL;
	}

	public int getBuyPrice() { return buyPrice; }
	public int getSellPrice() { return sellPrice; }

	@Override
	public int getDataSize() {
		return SIZE_FOREX;
	}
}
