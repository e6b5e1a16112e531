package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 递延费率应答：16 字节数据头、2 字节条数、2 字节保留，然后各费率（20 字节）。
 */
public class AnsDeferFeeRate extends AnswerData {
	private List<DeferFeeRate> rateList = new ArrayList<DeferFeeRate>();

	public AnsDeferFeeRate(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		// A signed 2-byte count. Offsets 18–19 are skipped.
		int count = ByteArrayTool.byteArrayToShort(buf, 16);
		int pos = 20;
		// Fixed-size items: item i starts at 20 + 20 × i, e.g. the third at offset 60.
		for (int i = 0; i < count; i++, pos += DeferFeeRate.SIZE) {
			rateList.add(new DeferFeeRate(buf, pos));
		}
	}

	public List<DeferFeeRate> getRateList() {
		return rateList;
	}
}
