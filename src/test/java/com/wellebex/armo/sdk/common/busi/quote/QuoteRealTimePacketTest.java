package com.wellebex.armo.sdk.common.busi.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.realtime.HSOPTRealTimeData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import org.junit.Test;

/** A realtime answer for an option code, parsed through QuoteRealTimePacket's own parse path. */
public class QuoteRealTimePacketTest {

	private static final int OPTION = 0x7101;

	@Test
	public void optionAnswerGivesFirstLevelsAndSettlement() {
		CodeInfo code = new CodeInfo("100001", OPTION);
		QuoteRealTimePacket packet = new QuoteRealTimePacket();
		assertTrue(packet.parseAnswer(optionAnswer(code)));
		assertTrue(packet.setCodeInfo(code));

		// Prices are divided by the default scale 1000, volumes by the trade unit (10 here).
		assertEquals(2.5f, packet.getBid1Price(), 1e-6);
		assertEquals(2.6f, packet.getAsk1Price(), 1e-6);
		assertEquals(4, packet.getBid1Volume());
		assertEquals(3, packet.getAsk1Volume());
		assertEquals(2.4f, packet.getFuturesField1(), 1e-6);
		assertEquals(2.45f, packet.getFuturesField2(), 1e-6);
	}

	@Test
	public void unknownCodeIsNotSelected() {
		QuoteRealTimePacket packet = new QuoteRealTimePacket();
		packet.parseAnswer(optionAnswer(new CodeInfo("100001", OPTION)));
		assertFalse(packet.setCodeInfo(new CodeInfo("100002", OPTION)));
	}

	/** The 64-bit extended answer leaves the configured data width as it found it. */
	@Test
	public void int64AnswerKeepsTheConfiguredWidth() {
		DtkConfig.getInstance().setDataBits((short) 64);
		try {
			byte[] answer = new byte[20];
			DataHead head = new DataHead();
			head.setType(QuoteRealTimeExtInit64Packet.PROTOCOL_ID2);
			put(answer, 0, head.toByteArray());
			assertTrue(new QuoteRealTimeExtInit64Packet().parseAnswer(answer));
			assertEquals(64, DtkConfig.getInstance().getBitWidth());
		} finally {
			DtkConfig.getInstance().setDataBits((short) 32);
		}
	}

	private static byte[] optionAnswer(CodeInfo code) {
		byte[] buf = new byte[16 + 4 + 8 + 24 + HSOPTRealTimeData.SIZE3];
		DataHead head = new DataHead();
		head.setType(0x201);
		head.setCodeInfo(code);
		put(buf, 0, head.toByteArray());
		put(buf, 16, ByteArrayUtil.shortToByteArray(1));
		put(buf, 20, code.toByteArray());
		int pos = 52;
		put(buf, pos + 16, ByteArrayUtil.intToByteArray(2400)); // 昨结
		put(buf, pos + 20, ByteArrayUtil.intToByteArray(2450)); // 今结
		put(buf, pos + 44, ByteArrayUtil.intToByteArray(2500)); // 买一价
		put(buf, pos + 48, ByteArrayUtil.intToByteArray(40)); // 买一量
		put(buf, pos + 84, ByteArrayUtil.intToByteArray(2600)); // 卖一价
		put(buf, pos + 88, ByteArrayUtil.intToByteArray(30)); // 卖一量
		put(buf, pos + 128, ByteArrayUtil.intToByteArray(10)); // 交易单位
		return buf;
	}

	private static void put(byte[] buf, int pos, byte[] value) {
		System.arraycopy(value, 0, buf, pos, value.length);
	}
}
