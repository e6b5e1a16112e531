package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 证券品种（80 字节）：20 字节名称，品种类型、总数、偏移、价格单位、总开市时间、当前时间各 2 字节，
 * 然后 12 个交易时间段（开市为 -1 的段不算）。
 */
public class SecuType {
	/** 字节长度 */
	public static final int SIZE = 80;
	/** 交易时间段的个数 */
	public static final int TIME_COUNT = 12;

	private String typeName;
	private short stockType;
	private short marketType;
	private short totalCount;
	private short priceUnit;
	private short totalOpenTime;
	private List<SecuTypeTime> tradeTimes = new ArrayList<SecuTypeTime>();

	/**
	 * For building a type by hand with the setters.
	 */
	public SecuType() {
	}

	/**
	 * Reads exactly SIZE bytes. The caller steps by SIZE, not by the number of kept periods.
	 */
	public SecuType(byte[] data, int offset, short marketType) throws Exception {
		this.marketType = marketType;
		typeName = SecuMarketData.readName(data, offset, 20);
		int pos = offset + 20;
		stockType = ByteArrayTool.byteArrayToShort(data, pos);
		totalCount = ByteArrayTool.byteArrayToShort(data, pos + 2);
		// Offset pos + 4 is skipped. The field at pos + 10 is also not stored. pos + 12 is where
		// the time slots begin.
		priceUnit = ByteArrayTool.byteArrayToShort(data, pos + 6);
		totalOpenTime = ByteArrayTool.byteArrayToShort(data, pos + 8);
		// 20 + 12 = 32. Then 12 slots × 4 = 48, for 80 bytes in total.
		pos += 12;
		// All 12 slots are read so pos keeps advancing. Slots whose open time is -1 are dropped,
		// so the list holds 0 to 12 periods.
		for (int i = 0; i < TIME_COUNT; i++, pos += SecuTypeTime.SIZE) {
			SecuTypeTime time = new SecuTypeTime(data, pos);
			if (time.getOpenTime() != -1) {
				tradeTimes.add(time);
			}
		}
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public short getStockType() {
		return stockType;
	}

	public void setStockType(short stockType) {
		this.stockType = stockType;
	}

	public short getMarketType() {
		return marketType;
	}

	public void setMarketType(short marketType) {
		this.marketType = marketType;
	}

	public short getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(short totalCount) {
		this.totalCount = totalCount;
	}

	public short getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(short priceUnit) {
		this.priceUnit = priceUnit;
	}

	public short getTotalOpenTime() {
		return totalOpenTime;
	}

	public void setTotalOpenTime(short totalOpenTime) {
		this.totalOpenTime = totalOpenTime;
	}

	public List<SecuTypeTime> getTradeTimes() {
		return tradeTimes;
	}
}
