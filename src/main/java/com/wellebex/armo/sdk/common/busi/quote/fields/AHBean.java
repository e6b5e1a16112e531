package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;

/**
 * One A/H pair of the A/H sort answer: the A-share code and its H-share code.
 * Layout: CodeInfo A share, CodeInfo H share.
 */
public class AHBean {

	public static final int SIZE = 2 * CodeInfo.LENGTH;

	private final CodeInfo codeInfo;
	private final CodeInfo hShareCodeInfo;

	/**
	 * Package-private, so only the answer parsers here build pairs. Each pair takes SIZE bytes.
	 */
	AHBean(byte[] data, int offset) {
		codeInfo = new CodeInfo(data, offset);
		// The H-share code directly follows the A-share code.
		hShareCodeInfo = new CodeInfo(data, offset + CodeInfo.LENGTH);
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public CodeInfo getHShareCodeInfo() {
		return hShareCodeInfo;
	}
}
