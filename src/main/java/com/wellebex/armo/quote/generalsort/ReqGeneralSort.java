package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 综合排名请求（12 字节）：4 字节排名类别、2 字节选项 1～3、2 字节保留。
 */
public class ReqGeneralSort implements IQuoteRequest {
	/**
	 * Serialised in field order. Fields left unset are sent as zero.
	 */
	private int sortKey;
	private short option1;
	private short option2;
	private short option3;

	public void setSortKey(int sortKey) { this.sortKey = sortKey; }
	public void setOption1(short option1) { this.option1 = option1; }
	public void setOption2(short option2) { this.option2 = option2; }
	public void setOption3(short option3) { this.option3 = option3; }

	@Override
	public byte[] toByteArray() {
		// The new array is zero-filled, so the 2 reserved bytes at offsets 10–11 are sent as zero.
		byte[] data = new byte[getLength()];
		System.arraycopy(ByteArrayTool.intToByteArray(sortKey), 0, data, 0, 4);
		System.arraycopy(ByteArrayTool.shortToByteArray(option1), 0, data, 4, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(option2), 0, data, 6, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(option3), 0, data, 8, 2);
		return data;
	}

	@Override
	public int getLength() {
		// 4 + 3 × 2 + 2 reserved = 12.
		return 12;
	}

	/**
	 * No field is required, so any combination of values is accepted.
	 */
	@Override
	public void check() throws Exception {
	}
}
