/*
 * Holds one day of history (date, volume, amount, a ratio and a trade count), decoded from a
 * fixed-width record. The field widths depend on the server bit size reported by DtkConfig.
 * getRecordSize returns the matching record length, so callers can step through consecutive
 * records.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 
 * 获取历史多日数据数据类.
 * <p>
 */
public class StockCompHistoryData {
	/**
	 * 32-bit layout: a 4-byte date plus four 4-byte fields, 4 + 16 = 20 bytes.
	 */
	public final static int SIZE_32 = 20;

	/**
	 * 64-bit layout: a 4-byte date plus four 8-byte fields, 4 + 32 = 36 bytes.
	 */
	public final static int SIZE_64 = 36;

	/**
	 * 日期
	 */
	private int date;

	/**
	 * 成交量
	 */
	private long volume;

	/**
	 * 成交金额
	 */
	private long amount;

	private float ratio;

	/**
	 * 成交笔数
	 */
	private long count;

	public StockCompHistoryData() {
	}

	/**
	 * Bytes are read in the order date, volume, ratio, amount, count, so the buffer must hold
	 * getRecordSize() bytes starting at off.
	 */
	public StockCompHistoryData(byte[] data, int off) {
		date = ByteArrayUtil.bytesToInt(data, off);
		off += 4;
		// 64位与32位服务端的字段宽度不同
		if (DtkConfig.getInstance().getOsBits() == 64) {
			volume = ByteArrayTool.bytesToLong(data, off);
			off += 8;
			// Here the ratio is read as an 8-byte integer and widened to float, so it holds no
			// fraction, while the 32-bit branch reads a real float.
			ratio = ByteArrayTool.bytesToLong(data, off);
			off += 8;
			amount = ByteArrayTool.bytesToLong(data, off);
			off += 8;
			count = ByteArrayTool.bytesToLong(data, off);
		} else {
			volume = ByteArrayUtil.bytesToInt(data, off);
			off += 4;
			ratio = ByteArrayUtil.bytesToFloat(data, off);
			off += 4;
			amount = ByteArrayUtil.bytesToInt(data, off);
			off += 4;
			count = ByteArrayUtil.bytesToInt(data, off);
		}

	}

	public int getDate() {
		return date;
	}

	/**
	 * 设置日期
	 * <p>
	 * 
	 * @param date
	 */
	public void setDate(int date) {
		this.date = date;
	}

	public long getVolume() {
		return volume;
	}

	/**
	 * 设置成交量
	 * <p>
	 * 
	 * @param volume
	 */
	public void setVolume(long volume) {
		this.volume = volume;
	}

	public long getAmount() {
		return amount;
	}

	/**
	 * 返回比率
	 * <p>
	 * 
	 * @return
	 */
	public float getRatio() {
		return ratio;
	}

	/**
	 * 设置比率
	 * <p>
	 * 
	 * @param val
	 */
	public void setRatio(long val) {
		// The long argument is widened to float, which can round values above 2^24.
		this.ratio = val;
	}

	/**
	 * 设置成交额
	 * <p>
	 * 
	 * @param amount
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public long getCount() {
		return count;
	}

	/**
	 * 设置成交笔数
	 * <p>
	 * 
	 * @param count
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 数据大小
	 * @return
	 */
	public static int getRecordSize() {
		// The bit size is looked up again on every call, so the result follows the same
		// configuration the constructor used.
		return DtkConfig.getInstance().getOsBits() == 64 ? SIZE_64 : SIZE_32;
	}
}
