package com.wellebex.armo.sdk.common.busi.quote;

import static org.junit.Assert.assertEquals;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import org.junit.Test;

/** The historical deal-detail request as QuoteDealDetailPacket packs it. */
public class QuoteDealDetailPacketTest {

	@Test
	public void optionsTwoAndThreeLandInTheirOwnFields() {
		QuoteDealDetailPacket packet = new QuoteDealDetailPacket();
		packet.setCode(new CodeInfo("000001", 0x3101));
		packet.setOption1((short) 1);
		packet.setOption2((short) 2);
		packet.setOption3((short) 3);
		byte[] bytes = packet.packRequest();
		// 16-byte head, 4-byte count, 8-byte code, then option1, option2 and option3
		assertEquals(1, ByteArrayUtil.byteArrayToShort(bytes, 28));
		assertEquals(2, ByteArrayUtil.byteArrayToShort(bytes, 30));
		assertEquals(3, ByteArrayUtil.byteArrayToShort(bytes, 32));
	}
}
