package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 异动查询应答：16 字节数据头、4 字节记录数，然后各异动记录（变长）。
 */
public class AnsMarketEventBean extends AnswerData {
	private int count;
	private List<MarketEventBean> eventList = new ArrayList<MarketEventBean>();

	public AnsMarketEventBean(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		int pos = 16;
		// A 4-byte count at offset 16. getCount() returns this raw value even when it is zero or
		// negative.
		count = ByteArrayTool.byteArrayToInt(buf, pos);
		pos += 4;
		// Records vary in length, so each record's getLength() moves pos.
		for (int i = 0; i < count; i++) {
			MarketEventBean bean = new MarketEventBean(buf, pos);
			pos += bean.getLength();
			eventList.add(bean);
		}
	}

	public int getCount() {
		return count;
	}

	public List<MarketEventBean> getEventList() {
		return eventList;
	}
}
