package com.wellebex.armo.quote;

import static org.junit.Assert.assertEquals;

import com.wellebex.armo.quote.realtime.AbstractRealTimeData;
import com.wellebex.armo.quote.realtime.AnsRealTime;
import com.wellebex.armo.quote.realtime.HSStockRealTimeData;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import org.junit.Test;

/** The binary quote model: a request is packed and a realtime answer is read back. */
public class QuoteModelTest {

	private static final int SZ_STOCK = 0x3101;

	@Test
	public void askDataPacksHeadCountAndCodes() {
		CodeInfo code = new CodeInfo("000001", SZ_STOCK);
		AskData ask = new AskData();
		ask.setDataHead(new DataHead());
		ask.setNeedHead(true);
		ask.getDataHead().setType(0x201);
		ask.getDataHead().setCodeInfo(code);
		ask.setRequestData(code);
		// Each setRequestData call adds a code rather than replacing the previous one, so the
		// count becomes 2.
		ask.setRequestData(new CodeInfo("000002", SZ_STOCK));
		byte[] bytes;
		try {
			ask.pack();
			bytes = ask.toByteArray();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// Layout: a 16-byte head, 4 bytes whose first short is the code count, then 8 bytes per
		// code. Two codes give 36 bytes, and the second code starts at 28.
		assertEquals(16 + 4 + 16, bytes.length);
		DataHead head = new DataHead(bytes, 0);
		assertEquals(0x201, head.getType());
		assertEquals("000001", head.getCodeInfo().getCode());
		assertEquals(2, ByteArrayUtil.byteArrayToShort(bytes, 16));
		assertEquals("000002", new CodeInfo(bytes, 28).getCode());
	}

	@Test
	public void ansRealTimeReadsStockRecord() throws Exception {
		CodeInfo code = new CodeInfo("000001", SZ_STOCK);
		// Head 16, count 4, one 8-byte code, then 24 bytes of other data whose first short is the
		// minute offset. The stock record starts at 16+4+8+24 = 52.
		byte[] buf = new byte[16 + 4 + 8 + 24 + AbstractRealTimeData.SIZE];
		DataHead head = new DataHead();
		head.setType(0x201);
		head.setCodeInfo(code);
		System.arraycopy(head.toByteArray(), 0, buf, 0, 16);
		put(buf, 16, ByteArrayUtil.shortToByteArray(1));
		put(buf, 20, code.toByteArray());
		put(buf, 28, ByteArrayUtil.shortToByteArray(30)); // 开盘后 30 分钟
		int pos = 52;
		int[] prices = { 1000, 1100, 990, 1050, 1010 };
		// Five ints from offset 52. The asserts read the fourth as last price and the fifth as
		// previous close, and the total volume follows at 72.
		for (int p : prices) {
			put(buf, pos, ByteArrayUtil.intToByteArray(p));
			pos += 4;
		}
		put(buf, pos, ByteArrayUtil.intToByteArray(5000));
		// Bid 1 price lies 28 bytes into the stock record.
		put(buf, 52 + 28, ByteArrayUtil.intToByteArray(1049)); // 买一价

		AnsRealTime ans = new AnsRealTime(buf);
		assertEquals(1, ans.getCount());
		RealTimeData data = ans.findRealTime(code);
		assertEquals(30, data.getStockOtherData().getMinuteOffset());
		HSStockRealTimeData stock = (HSStockRealTimeData) data.getDetailData();
		assertEquals(1050, stock.getLastPrice());
		assertEquals(1010, stock.getPreClose());
		assertEquals(5000, stock.getTotalVolume());
		assertEquals(1049, stock.getBid1Price());
		// The record length counts everything after the 16-byte head and the 4-byte count.
		assertEquals(buf.length - 20, data.getLength());
	}

	private static void put(byte[] buf, int pos, byte[] value) {
		System.arraycopy(value, 0, buf, pos, value.length);
	}
}
