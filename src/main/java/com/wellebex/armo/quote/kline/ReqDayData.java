package com.wellebex.armo.quote.kline;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * K 线请求（16 字节）：2 字节周期类型、2 字节标志、4 字节条数、8 字节代码。
 */
public class ReqDayData implements IQuoteRequest {
	/**
	 * Defaults to 16 unless setPeriodType is called.
	 */
	private short periodType = 16;
	private short flag;
	private int count;
	private CodeInfo code;

	public void setPeriodType(short periodType) { this.periodType = periodType; }
	public void setFlag(short flag) { this.flag = flag; }
	public void setCount(int count) { this.count = count; }
	public void setCode(CodeInfo code) { this.code = code; }

	@Override
	public byte[] toByteArray() {
		// Layout: period 0–1, flag 2–3, count 4–7, code 8–15.
		byte[] data = new byte[getLength()];
		System.arraycopy(ByteArrayTool.shortToByteArray(periodType), 0, data, 0, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(flag), 0, data, 2, 2);
		System.arraycopy(ByteArrayTool.intToByteArray(count), 0, data, 4, 4);
		// The code must be set. check() rejects a null code, so call it before serialising.
		System.arraycopy(code.toByteArray(), 0, data, 8, CodeInfo.LENGTH);
		return data;
	}

	@Override
	public int getLength() {
		// 8 + 8 = 16 bytes.
		return 8 + CodeInfo.LENGTH;
	}

	@Override
	public void check() throws Exception {
		if (code == null) {
			throw new Exception("No code requested");
		}
	}
}
