package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 递延交收行情应答：16 字节数据头、2 字节条数、2 字节保留，然后各品种数据。
 */
public class AnsDeferDelivery extends AnswerData {
	private List<HSDeferDeliveryData> dataList = new ArrayList<HSDeferDeliveryData>();

	public AnsDeferDelivery(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		// A signed 2-byte count at offset 16. Offsets 18–19 are reserved. A count of zero or less
		// gives an empty list.
		int count = ByteArrayTool.byteArrayToShort(buf, 16);
		int pos = 20;
		// Items vary in length, so each one's own length moves pos. Items are parsed with the
		// 32-bit layout.
		for (int i = 0; i < count; i++) {
			HSDeferDeliveryData item = new HSDeferDeliveryData(buf, pos);
			pos += item.getLength();
			dataList.add(item);
		}
	}

	public List<HSDeferDeliveryData> getDataList() {
		return dataList;
	}
}
