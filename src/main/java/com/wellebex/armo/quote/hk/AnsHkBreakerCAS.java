package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 港股市调机制应答：16 字节数据头、4 字节条数，然后各条 HkBreadkerCas。
 */
public class AnsHkBreakerCAS extends AnswerData {
	private List<HkBreadkerCas> items = new ArrayList<HkBreadkerCas>();

	public AnsHkBreakerCAS(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		// A 4-byte count at offset 16, with no reserved bytes after it.
		int count = ByteArrayTool.byteArrayToInt(buf, 16);
		int pos = 20;
		// Item i starts at 20 + 32 × i. Only each item's code is kept.
		for (int i = 0; i < count; i++, pos += HkBreadkerCas.SIZE) {
			items.add(new HkBreadkerCas(buf, pos));
		}
	}

	public int getSize() {
		return items.size();
	}

	/**
	 * index must be in 0 to getSize() - 1.
	 */
	public HkBreadkerCas getItem(int index) {
		return items.get(index);
	}
}
