package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Answer of the volume-eye query (0x1392): after the data head, int count, count x InvestDayData.
 */
public class AnsVolumeEye extends AnswerData {

	private final InvestDayData[] items;

	public AnsVolumeEye(byte[] data) throws Exception {
		super(data);
		int pos = DataHead.LENGTH;
		// count is read right after the data head, and each item then takes InvestDayData.SIZE
		// bytes, so item i starts at DataHead.LENGTH + 4 + i * 20.
		int count = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		items = new InvestDayData[count];
		for (int i = 0; i < count; i++, pos += InvestDayData.SIZE) {
			items[i] = new InvestDayData(data, pos);
		}
	}

	public int getCount() {
		return items.length;
	}

	public InvestDayData getDayData(int index) {
		return items[index];
	}
}
