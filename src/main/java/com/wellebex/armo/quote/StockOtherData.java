package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 实时数据的其他数据：时间、现手、外盘、内盘、开仓及末尾 4 字节的联合字段。
 * 普通格式 24 字节；扩展格式 36 字节，外盘、内盘、开仓各为 8 字节。
 */
public class StockOtherData {
	/** 距开盘的交易分钟数（时间联合的前 2 字节） */
	private int minuteOffset;
	/** 时间联合的整 4 字节 */
	private int otherField5;
	/** 现手 */
	private int otherField1;
	/** 外盘 */
	private long otherVolume;
	/** 内盘 */
	private long otherField2;
	/** 今开仓 */
	private long otherField3;
	/** 末尾联合字段（今平仓等） */
	private int otherField4;
	/** 市场标志（末尾联合字段的首字节） */
	private byte marketFlag;
	/** 字节长度 */
	private int length;

	/**
	 * @param extended true 时按 36 字节扩展格式解析
	 */
	public StockOtherData(byte[] data, int offset, boolean extended) {
		int pos = offset;
		// The first 4 bytes are read twice: the unsigned first 2 as minuteOffset, and all 4 as
		// otherField5.
		minuteOffset = ByteArrayTool.byteArrayToUnsignedShort(data, pos);
		otherField5 = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		otherField1 = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		// The extended format is 4 + 4 + 3 * 8 + 4 = 36 bytes; the normal one is 4 + 4 + 3 * 4 + 4
		// = 24.
		if (extended) {
			otherVolume = ByteArrayTool.byteArrayToLong(data, pos);
			pos += 8;
			otherField2 = ByteArrayTool.byteArrayToLong(data, pos);
			pos += 8;
			otherField3 = ByteArrayTool.byteArrayToLong(data, pos);
			pos += 8;
		} else {
			// Read unsigned so values above 2^31 - 1 stay positive in the long fields.
			otherVolume = ByteArrayTool.byteArrayToUnsignedInt(data, pos);
			pos += 4;
			otherField2 = ByteArrayTool.byteArrayToUnsignedInt(data, pos);
			pos += 4;
			otherField3 = ByteArrayTool.byteArrayToUnsignedInt(data, pos);
			pos += 4;
		}
		otherField4 = ByteArrayTool.byteArrayToInt(data, pos);
		// marketFlag is the first byte of the same 4 bytes as otherField4.
		marketFlag = data[pos];
		pos += 4;
		// Either 24 or 36; callers step past this block by this amount.
		length = pos - offset;
	}

	/**
	 * Uses the normal 24-byte format.
	 */
	public StockOtherData(byte[] data, int offset) {
		this(data, offset, false);
	}

	public int getLength() {
		return length;
	}

	public int getMinuteOffset() {
		return minuteOffset;
	}

	public int getOtherField1() {
		return otherField1;
	}

	public long getOtherVolume() {
		return otherVolume;
	}

	public long getOtherField2() {
		return otherField2;
	}

	public long getOtherField3() {
		return otherField3;
	}

	public int getOtherField4() {
		return otherField4;
	}

	public int getOtherField5() {
		return otherField5;
	}

	public byte getMarketFlag() {
		return marketFlag;
	}

	/**
	 * Returns the same byte as getMarketFlag.
	 */
	public byte getMarketType() {
		return marketFlag;
	}
}
