package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合排名应答：16 字节数据头、4 字节项数，然后各项（36 字节）。
 */
public class AnsGeneralSort extends AnswerData {
	private List<GeneralSortData> sortList = new ArrayList<GeneralSortData>();

	/**
	 * Fills the inherited fields directly instead of going through AnswerData(byte[]).
	 */
	public AnsGeneralSort(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		int count = ByteArrayTool.byteArrayToInt(buf, 16);
		int pos = 20;
		// Item i starts at 20 + 36 * i, so three items end at byte 128.
		for (int i = 0; i < count; i++, pos += GeneralSortData.SIZE) {
			sortList.add(new GeneralSortData(buf, pos));
		}
	}

	public List<GeneralSortData> getSortList() {
		return sortList;
	}
}
