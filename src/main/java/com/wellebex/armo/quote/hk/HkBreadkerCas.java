package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 港股收市竞价交易时段（CAS）的一条数据（32 字节）：8 字节代码，参考价、下限价、上限价各 4 字节，1 字节不平衡方向、3 字节保留、8 字节不平衡数量。
 */
public class HkBreadkerCas {
	/** 字节长度 */
	public static final int SIZE = 32;

	private CodeInfo codeInfo;

	/**
	 * Takes the 8-byte code at pos. The next item still starts SIZE bytes later.
	 */
	public HkBreadkerCas(byte[] buf, int pos) {
		codeInfo = new CodeInfo(buf, pos);
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public int getLength() {
		return SIZE;
	}
}
