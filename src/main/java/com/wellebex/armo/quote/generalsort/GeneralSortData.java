package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 综合排名的一项（36 字节）：8 字节代码、16 字节名称（GBK）、4 字节数值、4 字节比率、
 * 4 字节无符号成交量。
 */
public class GeneralSortData {
	/** 字节长度 */
	public static final int SIZE = 36;

	/**
	 * Fields are filled once in the constructor and have no setters.
	 */
	private CodeInfo codeInfo;
	private String name;
	private int value;
	private int ratio;
	private long volume;

	/**
	 * Reads SIZE (36) bytes from pos. The next item starts at pos + 36.
	 */
	public GeneralSortData(byte[] buf, int pos) throws Exception {
		codeInfo = new CodeInfo(buf, pos);
		int end = pos + 8;
		// The name ends at its first zero byte, or at 16 bytes if there is none. It is not
		// trimmed.
		while (end < pos + 24 && buf[end] != 0) {
			end++;
		}
		name = new String(buf, pos + 8, end - pos - 8, "GBK");
		value = ByteArrayTool.byteArrayToInt(buf, pos + 24);
		ratio = ByteArrayTool.byteArrayToInt(buf, pos + 28);
		// Read unsigned into a long, so values up to 4294967295 stay positive.
		volume = ByteArrayTool.byteArrayToUnsignedInt(buf, pos + 32);
	}

	public CodeInfo getCodeInfo() { return codeInfo; }
	public String getName() { return name; }
	public int getValue() { return value; }
	public int getRatio() { return ratio; }
	public long getVolume() { return volume; }
}
