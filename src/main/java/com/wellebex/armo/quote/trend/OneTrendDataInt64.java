package com.wellebex.armo.quote.trend;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 一日分时：4 字节日期、4 字节昨收价、4 字节点数，然后各点（40 字节）。
 */
public class OneTrendDataInt64 {
	private int date;
	private int preClose;
	private List<StockCompHistoryInt64Data> historyList = new ArrayList<StockCompHistoryInt64Data>();
	private int length;

	public OneTrendDataInt64(byte[] buf, int pos) {
		int start = pos;
		date = ByteArrayTool.byteArrayToInt(buf, pos);
		preClose = ByteArrayTool.byteArrayToInt(buf, pos + 4);
		int count = ByteArrayTool.byteArrayToInt(buf, pos + 8);
		pos += 12;
		for (int i = 0; i < count; i++, pos += StockCompHistoryInt64Data.SIZE) {
			// The point index i is passed as the time offset, so offsets are 0-based positions
			// within the day.
			historyList.add(new StockCompHistoryInt64Data(buf, pos, date, i));
		}
		// The length is 12 + count * 40; for example, 241 points give 9652 bytes.
		// MultiTrendDataInt64 steps by this value.
		length = pos - start;
	}

	public int getDate() { return date; }
	public int getPreClose() { return preClose; }
	public List<StockCompHistoryInt64Data> getHistoryList() { return historyList; }
	public int getLength() { return length; }
}
