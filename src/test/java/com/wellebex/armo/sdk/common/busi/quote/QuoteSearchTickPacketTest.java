package com.wellebex.armo.sdk.common.busi.quote;

import static org.junit.Assert.assertEquals;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.stocktick.StockTick;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import org.junit.Test;

/** A tick search answer parsed through QuoteSearchTickPacket: the ticks and the total count. */
public class QuoteSearchTickPacketTest {

	@Test
	public void searchAnswerGivesTicksAndTotal() {
		// After the head come two shorts: the ticks in this answer, then the total the server
		// holds. Then come two short tick records, left zero.
		byte[] buf = new byte[16 + 4 + 2 * StockTick.SHORT_RECORD_SIZE];
		DataHead head = new DataHead();
		head.setType(QuoteSearchTickPacket.SEARCH_FUNCTION_ID);
		head.setCodeInfo(new CodeInfo("000001", 0x3101));
		System.arraycopy(head.toByteArray(), 0, buf, 0, 16);
		System.arraycopy(ByteArrayUtil.shortToByteArray(2), 0, buf, 16, 2); // 本次条数
		System.arraycopy(ByteArrayUtil.shortToByteArray(57), 0, buf, 18, 2); // 总条数

		QuoteSearchTickPacket packet = new QuoteSearchTickPacket(buf);
		assertEquals(2, packet.getCount());
		// The total, 57, is read separately from the 2 ticks actually carried.
		assertEquals(57, packet.getCount2());
	}
}
