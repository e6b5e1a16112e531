package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 港股市场波动调节机制（VCM）的一条数据（28 字节）：8 字节代码，冷静期开始时间、结束时间、参考价、下限价、上限价各 4 字节。
 */
public class HkBreadkerVcm {
	/** 字节长度 */
	public static final int SIZE = 28;

	private CodeInfo codeInfo;

	/**
	 * Takes the 8-byte code at pos. The next item starts SIZE bytes later.
	 */
	public HkBreadkerVcm(byte[] buf, int pos) {
		codeInfo = new CodeInfo(buf, pos);
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public int getLength() {
		return SIZE;
	}
}
