package com.wellebex.armo.quote.ahcompare;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 一对 A/H 股（68 字节）：8 字节 A 股代码、16 字节 A 股名称、8 字节 H 股代码、16 字节 H 股名称
 * （名称为 GBK），A 股价、B 股价、A 比率、B 比率、H 比率各 4 字节。
 */
public class SimpleAHData {
	/** 字节长度 */
	public static final int SIZE = 68;

	private CodeInfo code;
	private String name;
	private CodeInfo codeH;
	private String nameH;
	private int valueA;
	private int valueB;
	private int ratioA;
	private int ratioB;
	private int ratioH;

	public SimpleAHData(byte[] buf, int pos) throws Exception {
		// Offsets within the pair: A code at 0, A name at 8, H code at 24, H name at 32, then five
		// ints from 48 to 67.
		code = new CodeInfo(buf, pos);
		name = readName(buf, pos + 8);
		codeH = new CodeInfo(buf, pos + 24);
		nameH = readName(buf, pos + 32);
		valueA = ByteArrayTool.byteArrayToInt(buf, pos + 48);
		valueB = ByteArrayTool.byteArrayToInt(buf, pos + 52);
		ratioA = ByteArrayTool.byteArrayToInt(buf, pos + 56);
		ratioB = ByteArrayTool.byteArrayToInt(buf, pos + 60);
		ratioH = ByteArrayTool.byteArrayToInt(buf, pos + 64);
	}

	private static String readName(byte[] buf, int pos) throws Exception {
		int end = pos;
		// A name ends at its first zero byte, or after 16 bytes when there is none.
		while (end < pos + 16 && buf[end] != 0) {
			end++;
		}
		// Decoding by charset name throws a checked exception, which is why the constructor
		// declares Exception.
		return new String(buf, pos, end - pos, "GBK");
	}

	public CodeInfo getCode() { return code; }
	public String getName() { return name; }
	public CodeInfo getCodeH() { return codeH; }
	public String getNameH() { return nameH; }
	public int getValueA() { return valueA; }
	public int getValueB() { return valueB; }
	public int getRatioA() { return ratioA; }
	public int getRatioB() { return ratioB; }
	public int getRatioH() { return ratioH; }
}
