package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 板块指数的扩展信息（32 字节）：6 字节板块代码、8 字节板块名称（GBK）、10 字节附加信息，
 * 无符号板块成交量、无符号板块成交额。
 */
public class IndexRealTimeExt_Other {
	/** 字节长度 */
	public static final int SIZE = 32;

	private String blockCode;
	private String blockName;
	private String blockExtra;
	private long blockVolume;
	private long blockAmount;

	public IndexRealTimeExt_Other(byte[] buf, int pos) throws Exception {
		blockCode = readText(buf, pos, 6);
		blockName = readText(buf, pos + 6, 8);
		blockExtra = readText(buf, pos + 14, 10);
		blockVolume = ByteArrayUtil.byteArrayToInt(buf, pos + 24) & 0xFFFFFFFFL;
		blockAmount = ByteArrayUtil.byteArrayToInt(buf, pos + 28) & 0xFFFFFFFFL;
	}

	/**
	 * Stops at the first zero byte or after size bytes, so a leading zero yields an empty string;
	 * e.g. 'A','B',0 in a 6-byte field gives "AB". Naming the charset makes this throw a checked
	 * exception.
	 */
	private static String readText(byte[] buf, int pos, int size) throws Exception {
		int end = pos;
		while (end < pos + size && buf[end] != 0) {
			end++;
		}
		return new String(buf, pos, end - pos, "GBK");
	}

	public String getBlockCode() { return blockCode; }
	public String getBlockName() { return blockName; }
	public String getBlockExtra() { return blockExtra; }
	public long getBlockVolume() { return blockVolume; }
	public long getBlockAmount() { return blockAmount; }
}
