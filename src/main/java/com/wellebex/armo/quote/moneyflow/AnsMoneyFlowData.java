package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流向应答：16 字节数据头、4 字节条数，然后各证券的资金流向。
 */
public class AnsMoneyFlowData extends AnswerData {
	private List<MoneyFlowData> flowList = new ArrayList<MoneyFlowData>();

	public AnsMoneyFlowData(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		// A 4-byte count at offset 16, so items begin at offset 20.
		int count = ByteArrayTool.byteArrayToInt(buf, 16);
		int pos = 20;
		// Item i starts at 20 + 544 × i, e.g. the second at 564.
		for (int i = 0; i < count; i++, pos += MoneyFlowData.SIZE) {
			flowList.add(new MoneyFlowData(buf, pos));
		}
	}

	public List<MoneyFlowData> getFlowList() {
		return flowList;
	}
}
