package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合应答数据类：16 字节数据头、2 字节应答条数、2 字节保留、各条应答的长度（各 4 字节），
 * 然后依次是各条应答。
 * @see CompAskData
 */
public class CompAnsData extends AnswerData {
	private List<byte[]> packets = new ArrayList<byte[]>();

	public CompAnsData(byte[] buf) throws Exception {
		super(buf);
		// The count is a 2-byte value at 16, followed by 2 reserved bytes. The lengths start at
		// 20, and the packets follow them. For example, a count of 2 puts the lengths at 20 and 24
		// and the first packet at 28.
		int count = ByteArrayTool.byteArrayToShort(buf, 16);
		int lengthPos = 20;
		int pos = lengthPos + 4 * count;
		for (int i = 0; i < count; i++) {
			int length = ByteArrayTool.byteArrayToInt(buf, lengthPos + 4 * i);
			// Each packet is a separate copy, not a view into buf.
			byte[] packet = new byte[length];
			System.arraycopy(buf, pos, packet, 0, length);
			packets.add(packet);
			pos += length;
		}
	}

	public int getPacketCount() {
		return packets.size();
	}

	public byte[] getPacketData(int index) {
		return packets.get(index);
	}
}
