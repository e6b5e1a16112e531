package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 领先指标应答：16 字节数据头、2 字节点数、2 字节保留、按数据头代码类型的实时行情，
 * 然后各领先指标点。
 */
public class AnsLeadData extends AnswerData {
	private AbstractRealTimeData currentData;
	private List<StockLeadData> leadDataList = new ArrayList<StockLeadData>();

	public AnsLeadData(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		int pos = 16;
		// The point count is a 2-byte field. The pos += 4 below also skips the 2 reserved bytes.
		int count = ByteArrayTool.byteArrayToShort(buf, pos);
		pos += 4;
		// The size of the realtime record depends on the data head's code type, so the lead points
		// start after its getDataSize().
		currentData = AbstractRealTimeData.create(dataHead.getCodeInfo(), buf, pos);
		pos += currentData.getDataSize();
		// Each lead point is StockLeadData.SIZE (16) bytes.
		for (int i = 0; i < count; i++, pos += StockLeadData.SIZE) {
			leadDataList.add(new StockLeadData(buf, pos));
		}
	}

	public AbstractRealTimeData getCurrentData() {
		return currentData;
	}

	public List<StockLeadData> getLeadDataList() {
		return leadDataList;
	}
}
