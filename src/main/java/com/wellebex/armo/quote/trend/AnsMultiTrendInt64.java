package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;

/**
 * 多日分时应答：16 字节数据头，然后多日分时。
 */
public class AnsMultiTrendInt64 extends AnswerData {
	private MultiTrendDataInt64 trendData;

	public AnsMultiTrendInt64(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		// The multi-day trend, with its day count and then the days, starts right after the
		// 16-byte data head.
		trendData = new MultiTrendDataInt64(buf, 16);
	}

	public MultiTrendDataInt64 getTrendData() {
		return trendData;
	}
}
