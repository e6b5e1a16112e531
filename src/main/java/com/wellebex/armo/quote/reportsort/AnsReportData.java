package com.wellebex.armo.quote.reportsort;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.RealTimeData;

import java.util.List;

/**
 * 排名报表应答：与实时行情应答同一布局，各条为排名后的实时行情。
 */
public class AnsReportData extends AnsRealTime {

	public AnsReportData(byte[] buf) throws Exception {
		super(buf);
	}

	/**
	 * Same entries, in the same order, as getRealTimeList, under report naming.
	 */
	public List<RealTimeData> getDataList() {
		return getRealTimeList();
	}

	public RealTimeData getData(CodeInfo codeInfo) {
		return findRealTime(codeInfo);
	}
}
