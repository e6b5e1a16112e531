package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 多日分时：4 字节天数，然后各日分时（变长）。
 */
public class MultiTrendDataInt64 {
	private List<OneTrendDataInt64> trendList = new ArrayList<OneTrendDataInt64>();

	public MultiTrendDataInt64(byte[] buf, int pos) {
		int count = ByteArrayTool.byteArrayToInt(buf, pos);
		pos += 4;
		// Days are variable-length, so each day starts where the previous day's getLength() ends.
		// A day can be located only by parsing all earlier ones.
		for (int i = 0; i < count; i++) {
			OneTrendDataInt64 one = new OneTrendDataInt64(buf, pos);
			pos += one.getLength();
			trendList.add(one);
		}
	}

	public List<OneTrendDataInt64> getTrendList() {
		return trendList;
	}
}
