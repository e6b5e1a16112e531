package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer of the DDX query: after the data head, int count, count x DDXData.
 */
public class AnsDDX extends AnswerData {

	private final Map<CodeInfo, DDXData> items = new HashMap<CodeInfo, DDXData>();

	public AnsDDX(byte[] data) throws Exception {
		super(data);
		int pos = DataHead.LENGTH;
		int count = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		// Rows are fixed at DDXData.SIZE bytes each.
		for (int i = 0; i < count; i++, pos += DDXData.SIZE) {
			DDXData d = new DDXData(data, pos);
			// Keyed by code, so a repeated code keeps only its last row. Lookups depend on
			// CodeInfo equals and hashCode.
			items.put(d.getCodeInfo(), d);
		}
	}

	public boolean containsCode(CodeInfo code) {
		return items.containsKey(code);
	}

	/** DDX of the code, null if the answer has none. */
	public DDXData getData(CodeInfo code) {
		return items.get(code);
	}
}
