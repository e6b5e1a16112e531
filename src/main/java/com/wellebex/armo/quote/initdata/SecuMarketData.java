package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个市场的初始化数据：20 字节名称、2 字节市场类型、2 字节品种数、4 字节日期、4 字节 CRC，
 * 然后是各品种（SecuType），再是 4 字节证券数及各证券（SecuInfo）。
 */
public class SecuMarketData {
	private String marketName;
	private MarketCRC marketCRC;
	private int date;
	private List<SecuType> secuTypes = new ArrayList<SecuType>();
	private List<SecuInfo> secuInfos = new ArrayList<SecuInfo>();
	/** 解析所占字节数 */
	private int length;

	public SecuMarketData() {
	}

	/**
	 * Fixed header is 32 bytes: name 20, type 2, type count 2, date 4, CRC 4.
	 */
	public SecuMarketData(byte[] data, int offset) throws Exception {
		int pos = offset;
		marketName = readName(data, pos, 20);
		pos += 20;
		short marketType = ByteArrayTool.byteArrayToShort(data, pos);
		short typeCount = ByteArrayTool.byteArrayToShort(data, pos + 2);
		date = ByteArrayTool.byteArrayToInt(data, pos + 4);
		// Type and CRC are paired as a MarketCRC, the same form ReqSecuInit sends.
		marketCRC = new MarketCRC(marketType, ByteArrayTool.byteArrayToInt(data, pos + 8));
		pos += 12;
		for (int i = 0; i < typeCount; i++, pos += SecuType.SIZE) {
			// Each type gets this market's type, since the type entry itself does not carry it.
			secuTypes.add(new SecuType(data, pos, marketType));
		}
		// The 4-byte stock count follows the last type entry, so its offset depends on typeCount.
		int stockCount = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		for (int i = 0; i < stockCount; i++, pos += SecuInfo.SIZE) {
			secuInfos.add(new SecuInfo(data, pos));
		}
		// Example: 2 types and 3 stocks give 32 + 2 × 80 + 4 + 3 × 24 = 268 bytes.
		length = pos - offset;
	}

	/**
	 * 读取定长、以 0 结尾的 GBK 名称。
	 */
	static String readName(byte[] data, int offset, int size) throws Exception {
		int end = offset;
		// Stops at the first zero byte or after size bytes, whichever comes first. A leading zero
		// gives an empty name.
		while (end < offset + size && data[end] != 0) {
			end++;
		}
		// Trimmed, so padding spaces do not appear in names.
		return new String(data, offset, end - offset, "GBK").trim();
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public MarketCRC getMarketCRC() {
		return marketCRC;
	}

	public void setMarketCRC(MarketCRC marketCRC) {
		this.marketCRC = marketCRC;
	}

	public int getDate() {
		return date;
	}

	public List<SecuType> getSecuTypes() {
		return secuTypes;
	}

	public List<SecuInfo> getSecuInfos() {
		return secuInfos;
	}

	public int getLength() {
		return length;
	}
}
