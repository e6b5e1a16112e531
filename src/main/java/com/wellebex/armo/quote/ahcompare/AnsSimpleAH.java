package com.wellebex.armo.quote.ahcompare;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * A/H 股对照应答：16 字节数据头、4 字节对数，然后各对（68 字节）。
 */
public class AnsSimpleAH extends AnswerData {
	private List<SimpleAHData> dataList = new ArrayList<SimpleAHData>();

	/**
	 * Fills the inherited fields directly instead of going through AnswerData(byte[]).
	 */
	public AnsSimpleAH(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		int count = ByteArrayTool.byteArrayToInt(buf, 16);
		int pos = 20;
		// Pair i starts at 20 + 68 * i; for example, the second pair starts at 88.
		for (int i = 0; i < count; i++, pos += SimpleAHData.SIZE) {
			dataList.add(new SimpleAHData(buf, pos));
		}
	}

	public List<SimpleAHData> getDataList() {
		return dataList;
	}
}
