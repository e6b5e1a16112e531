package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一只证券的资金流向（544 字节）：8 字节代码；超大单、大单、中单、小单流入，净流入，净量
 * （各 8 字节）；4 字节浮点比率；1 字节趋势标志、3 字节保留；然后 5 个统计周期（各 96 字节）。
 */
public class MoneyFlowData {
	/** 字节长度 */
	public static final int SIZE = 64 + 5 * MoneyFlowInfoData.SIZE;

	private CodeInfo codeInfo;
	private long superLargeInflow;
	private long largeInflow;
	private long mediumInflow;
	private long smallInflow;
	private long netInflow;
	private long netVolume;
	private float ratio;
	private char trendFlag;
	private MoneyFlowInfoData[] periods = new MoneyFlowInfoData[5];

	public MoneyFlowData(byte[] buf, int pos) {
		codeInfo = new CodeInfo(buf, pos);
		superLargeInflow = ByteArrayTool.byteArrayToLong(buf, pos + 8);
		largeInflow = ByteArrayTool.byteArrayToLong(buf, pos + 16);
		mediumInflow = ByteArrayTool.byteArrayToLong(buf, pos + 24);
		smallInflow = ByteArrayTool.byteArrayToLong(buf, pos + 32);
		netInflow = ByteArrayTool.byteArrayToLong(buf, pos + 40);
		netVolume = ByteArrayTool.byteArrayToLong(buf, pos + 48);
		// A 4-byte float at 56. Offset 60 is the flag and 61–63 are reserved and skipped.
		ratio = ByteArrayTool.byteArrayToFloat(buf, pos + 56);
		// The signed byte is cast straight to char.
		trendFlag = (char) buf[pos + 60];
		// The periods start at a fixed offset of 64, whatever the summary holds.
		pos += 64;
		// Period i starts at pos + 64 + 96 × i.
		for (int i = 0; i < periods.length; i++, pos += MoneyFlowInfoData.SIZE) {
			periods[i] = new MoneyFlowInfoData(buf, pos);
		}
	}

	public CodeInfo getCodeInfo() { return codeInfo; }
	public long getSuperLargeInflow() { return superLargeInflow; }
	public long getLargeInflow() { return largeInflow; }
	public long getMediumInflow() { return mediumInflow; }
	public long getSmallInflow() { return smallInflow; }
	public long getNetInflow() { return netInflow; }
	public long getNetVolume() { return netVolume; }
	public float getRatio() { return ratio; }
	public char getTrendFlag() { return trendFlag; }
	public MoneyFlowInfoData getPeriod1Info() { return periods[0]; }
	public MoneyFlowInfoData getPeriod2Info() { return periods[1]; }
	public MoneyFlowInfoData getPeriod3Info() { return periods[2]; }
	public MoneyFlowInfoData getPeriod4Info() { return periods[3]; }
	public MoneyFlowInfoData getPeriod5Info() { return periods[4]; }
}
