package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer of the HK simple XR request (5014): after the data head, int count, count x AnsXRHK.
 */
public class AnsSimpleFileHK extends AnswerData {

	private final Map<CodeInfo, AnsXRHK> records = new HashMap<CodeInfo, AnsXRHK>();

	public AnsSimpleFileHK(byte[] data) throws Exception {
		super(data);
		int pos = DataHead.LENGTH;
		int count = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		for (int i = 0; i < count; i++) {
			AnsXRHK record = new AnsXRHK(data, pos);
			// A record whose code equals an earlier one's replaces it, so getCount can be lower
			// than the count read.
			records.put(record.code, record);
			// Records differ in size with their item count, so each one moves the position by its
			// own length.
			pos += record.length;
		}
	}

	/** The factors of the code, null if the answer has none. */
	public AnsXRHK getRecord(CodeInfo code) {
		return code == null ? null : records.get(code);
	}

	public int getCount() {
		return records.size();
	}
}
