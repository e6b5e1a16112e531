package com.wellebex.armo.quote;

import static org.junit.Assert.assertArrayEquals;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import org.junit.Test;

/** An option record (short format) read by OptionInfo and written back by toByteArray. */
public class OptionInfoTest {

	@Test
	public void recordWithEmptyNameIsWrittenBackAsRead() {
		byte[] code = "10005001".getBytes();
		byte[] underlying = "510050".getBytes();
		int length = 2 + 16 + 4 + 1 + code.length + 1 + 4 + 1 + underlying.length + 12;
		byte[] source = new byte[length];
		System.arraycopy(ByteArrayUtil.shortToByteArray(length), 0, source, 0, 2);
		System.arraycopy(ByteArrayUtil.intToByteArray(2850), 0, source, 2, 4); // 昨收
		source[18] = 'C';
		source[20] = 'E';
		int pos = 22;
		source[pos++] = (byte) code.length;
		System.arraycopy(code, 0, source, pos, code.length);
		pos += code.length;
		source[pos++] = 0; // 合约名称为空
		System.arraycopy(ByteArrayUtil.intToByteArray(20240626), 0, source, pos, 4);
		pos += 4;
		source[pos++] = (byte) underlying.length;
		System.arraycopy(underlying, 0, source, pos, underlying.length);
		pos += underlying.length;
		System.arraycopy(ByteArrayUtil.intToByteArray(2900), 0, source, pos, 4); // 行权价

		assertArrayEquals(source, new OptionInfo(source, false).toByteArray());
	}
}
