package com.wellebex.armo.sdk.common.busi.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import org.junit.After;
import org.junit.Test;

/** K-line answers parsed through QuoteKlinePacket, for a period that merges base candles. */
public class QuoteKlinePacketTest {

	@After
	public void restoreDayPeriod() {
		new QuoteKlinePacket().setPeriod(QuoteKlinePacket.PERIOD_DAY);
	}

	/** An answer of one-day candles, each with volume 100 and turnover 5 (thousands). */
	private static byte[] answer(int... dates) {
		byte[] buf = new byte[16 + 4 + 32 * dates.length];
		DataHead head = new DataHead();
		head.setType(QuoteKlinePacket.FUNCTION_ID_KLINE);
		head.setCodeInfo(new CodeInfo("000001", 0x3101));
		System.arraycopy(head.toByteArray(), 0, buf, 0, 16);
		System.arraycopy(ByteArrayUtil.intToByteArray(dates.length), 0, buf, 16, 4);
		int pos = 20;
		for (int date : dates) {
			int[] fields = { date, 1000, 1100, 900, 1050, 5, 100, 1 };
			for (int f : fields) {
				System.arraycopy(ByteArrayUtil.intToByteArray(f), 0, buf, pos, 4);
				pos += 4;
			}
		}
		return buf;
	}

	/** A packet that keeps its answer bytes, which appending asks for. */
	private static QuoteKlinePacket packet(final byte[] bytes) {
		return new QuoteKlinePacket(bytes) {
			@Override
			public byte[] getAnswerBytes() {
				return bytes;
			}
		};
	}

	@Test
	public void appendedCandlesAreMergedOnce() {
		new QuoteKlinePacket().setPeriod(QuoteKlinePacket.PERIOD_MINUTE_1_ALT); // two base candles a bar
		QuoteKlinePacket older = packet(answer(20240102, 20240103));
		QuoteKlinePacket newer = packet(answer(20240104, 20240105));
		assertTrue(newer.appendPacket(older));
		assertEquals(2, newer.getCount());
		assertEquals(200, newer.klines.get(0).getVolume());
		assertEquals(200, newer.klines.get(1).getVolume());
	}

	@Test
	public void mergedCandleTurnoverIsTheSumOfItsCandles() {
		new QuoteKlinePacket().setPeriod(QuoteKlinePacket.PERIOD_MINUTE_1_ALT); // two base candles a bar
		QuoteKlinePacket packet = new QuoteKlinePacket(answer(20240102, 20240103));
		assertEquals(1, packet.getCount());
		assertEquals(10000, packet.klines.get(0).getTurnover());
	}
}
