package com.wellebex.armo.quote.ahcompare;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * A/H 股对照请求（4 字节）：2 字节开始序号、2 字节条数。
 */
public class ReqSimpleAH implements IQuoteRequest {
	private short startIndex;
	private short count;

	public void setStartIndex(short startIndex) { this.startIndex = startIndex; }
	public void setCount(short count) { this.count = count; }

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[4];
		System.arraycopy(ByteArrayTool.shortToByteArray(startIndex), 0, data, 0, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(count), 0, data, 2, 2);
		return data;
	}

	@Override
	public int getLength() {
		// Fixed at 4 bytes. AskData.pack counts this as one code unit, since (4 + 7) / 8 = 1.
		return 4;
	}

	/**
	 * Nothing to validate; the start index and count are sent as they are.
	 */
	@Override
	public void check() throws Exception {
	}
}
