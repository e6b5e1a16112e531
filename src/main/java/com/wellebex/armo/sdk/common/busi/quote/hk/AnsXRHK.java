package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The ex-rights factors of one HK code. Layout: CodeInfo, int count, count x XRItemHK.
 */
public class AnsXRHK {

	public CodeInfo code;
	public List<XRItemHK> items = new ArrayList<XRItemHK>();

	/** Bytes this record took. */
	final int length;

	AnsXRHK(byte[] data, int offset) {
		code = new CodeInfo(data, offset);
		int pos = offset + CodeInfo.LENGTH;
		int count = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		for (int i = 0; i < count; i++, pos += XRItemHK.SIZE) {
			items.add(new XRItemHK(data, pos));
		}
		// length spans code, count and items, so 3 items take CodeInfo.LENGTH + 4 + 24 bytes;
		// AnsSimpleFileHK advances by it.
		length = pos - offset;
	}
}
