package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一个品种的递延费率（20 字节）：8 字节代码、4 字节费率、1 字节费用类型、3 字节保留、4 字节费率值。
 */
public class DeferFeeRate {
	/** 字节长度 */
	public static final int SIZE = 20;

	private CodeInfo codeInfo;
	private long feeRate;
	private byte feeType;
	private long feeValue;

	/**
	 * Fixed 20 bytes. Offset 12 is the type, 13–15 are reserved and skipped, and 16–19 hold the
	 * value.
	 */
	public DeferFeeRate(byte[] buf, int pos) {
		codeInfo = new CodeInfo(buf, pos);
		feeRate = ByteArrayTool.byteArrayToInt(buf, pos + 8);
		feeType = buf[pos + 12];
		feeValue = ByteArrayTool.byteArrayToInt(buf, pos + 16);
	}

	public CodeInfo getCodeInfo() { return codeInfo; }
	public long getFeeRate() { return feeRate; }
	public byte getFeeType() { return feeType; }
	public long getFeeValue() { return feeValue; }
}
