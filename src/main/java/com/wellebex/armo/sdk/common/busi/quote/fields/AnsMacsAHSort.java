package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Answer of the A/H sort (5020): after the data head, int count, count x AHBean.
 */
public class AnsMacsAHSort extends AnswerData {

	private final AHBean[] items;

	public AnsMacsAHSort(byte[] data) throws Exception {
		super(data);
		int pos = DataHead.LENGTH;
		int count = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		// The array is sized directly from the answered count. Each pair steps AHBean.SIZE bytes.
		items = new AHBean[count];
		for (int i = 0; i < count; i++, pos += AHBean.SIZE) {
			items[i] = new AHBean(data, pos);
		}
	}

	public int getCount() {
		return items.length;
	}

	public AHBean getItem(int index) {
		// The index is not range-checked, so an index outside 0 to getCount() - 1 throws.
		return items[index];
	}
}
