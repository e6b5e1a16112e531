package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * DDX (大单动向) of one code. Layout (little-endian, SIZE bytes): CodeInfo, float value,
 * float rate, float netFlow.
 */
public class DDXData {

	/**
	 * CodeInfo followed by three 4-byte floats, hence the 12.
	 */
	public static final int SIZE = CodeInfo.LENGTH + 12;

	private final CodeInfo codeInfo;
	private final float value;
	private final float rate;
	private final float netFlow;

	DDXData(byte[] data, int offset) {
		codeInfo = new CodeInfo(data, offset);
		// The three floats follow the code back to back at +0, +4 and +8 past CodeInfo.LENGTH;
		// reordering these reads changes the layout they expect.
		value = ByteArrayTool.byteArrayToFloat(data, offset + CodeInfo.LENGTH);
		rate = ByteArrayTool.byteArrayToFloat(data, offset + CodeInfo.LENGTH + 4);
		netFlow = ByteArrayTool.byteArrayToFloat(data, offset + CodeInfo.LENGTH + 8);
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public float getValue() {
		return value;
	}

	public float getRate() {
		return rate;
	}

	public float getNetFlow() {
		return netFlow;
	}
}
