package com.wellebex.armo.quote.tick;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态集合竞价应答：16 字节数据头、4 字节笔数，然后各笔（12 字节）。
 */
public class AnsDynAuctionTick extends AnswerData {
	private List<DynAuctionTick> tickList = new ArrayList<DynAuctionTick>();

	public AnsDynAuctionTick(byte[] buf) throws Exception {
		data = buf;
		rawData = buf;
		dataHead = new DataHead(buf, 0);
		// A zero or negative count gives an empty list. Tick i starts at 20 + 12 × i, e.g. three
		// ticks span bytes 20 to 55.
		int count = ByteArrayTool.byteArrayToInt(buf, 16);
		int pos = 20;
		for (int i = 0; i < count; i++, pos += DynAuctionTick.SIZE) {
			tickList.add(new DynAuctionTick(buf, pos));
		}
	}

	public List<DynAuctionTick> getTickList() {
		return tickList;
	}
}
