package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计值应答：16 字节数据头、4 字节个数，然后各统计值（各 8 字节）。
 */
public class AnsTotalData extends AnswerData {
	private List<Long> totals = new ArrayList<Long>();

	public AnsTotalData(byte[] buf) throws Exception {
		super(buf);
		int count = ByteArrayTool.byteArrayToInt(buf, 16);
		// Value i sits at 20 + 8 * i, so a count of 3 covers bytes 20 to 43.
		for (int i = 0, pos = 20; i < count; i++, pos += 8) {
			totals.add(ByteArrayTool.byteArrayToLong(buf, pos));
		}
	}

	public List<Long> getTotals() {
		return totals;
	}
}
