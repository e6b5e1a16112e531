/*
 * Holds one virtual call-auction point (time, volume, price and average price). It is either
 * decoded from a 16-byte record or filled through its setters, as QuoteVirtualAuctionPacket does
 * when appending real-time data.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 包含价位及使用的类
 */
public class StockVirtualAuction {

    /** 时间 */
	private long time;
    /** 成交量*/
    private long volume;
    /** 成交价格.*/
    private float price;
    /** 平均价*/
    private float averagePrice;
    

    /**
     * 默认构造函数
     */
	public StockVirtualAuction() {
		
	}

    /**
     * 构造函数
     * @param data
     */
	public StockVirtualAuction(byte[] data,boolean bprice) {
		// Decodes the record from the first byte of data.
		this(data, 0,bprice);

	}

    /**
     * 构造函数,根据字节数据构造对象
     * @param data
     * @param off
     */
	public StockVirtualAuction(byte[] data, int off,boolean bprice) {
		// The unsigned reads keep values up to 2^32-1 non-negative, which is why time and volume
		// are longs.
		time = ByteArrayUtil.readUnsignedInt(data, off);
		off += 4;

		volume = ByteArrayUtil.readUnsignedInt(data, off);
		off += 4;


		price = ByteArrayUtil.bytesToFloat(data, off);
		off += 4;

		// These are bytes 12 to 15 from the starting offset, so a record spans 16 bytes, the same
		// length AnsVirtualAuction advances by per record.
		averagePrice = ByteArrayUtil.bytesToFloat(data, off);

	}


	/**
	 * 返回成交量
	 * @return
	 */
	public long getVolume() {
		return volume;
	}

    /**
     * 返回成交时间
     * @return
     */
	public long getTime() {
		return time;
	}

	/**
	 * 返回成交价
	 * @return
	 */
	public float getPrice() {
		return price;
	}

	/**
	 * 返回均价
	 * @return
	 */
	public float getAveragePrice() {
		return averagePrice;
	}
	public void setTime(long time) {
		this.time = time;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setAveragePrice(float averagePrice) {
		this.averagePrice = averagePrice;
	}

	public void setVolume(long volume) {
		this.volume = volume;
	}
}
