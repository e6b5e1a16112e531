package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 历史分时请求（12 字节）：4 字节日期（开始时间）、8 字节代码。
 */
public class ReqHisTrend implements IQuoteRequest {
	private long startTime;
	private CodeInfo codeInfo;

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		// Only the low 32 bits of startTime are sent, because the field is 4 bytes.
		System.arraycopy(ByteArrayTool.intToByteArray((int) startTime), 0, data, 0, 4);
		// Here the code follows the date at byte 4, whereas ReqDynAuctionTick puts the code first.
		System.arraycopy(codeInfo.toByteArray(), 0, data, 4, CodeInfo.LENGTH);
		return data;
	}

	@Override
	public int getLength() {
		return 4 + CodeInfo.LENGTH;
	}

	@Override
	public void check() throws Exception {
		// toByteArray dereferences codeInfo, so check must pass before serialising.
		if (codeInfo == null) {
			throw new Exception("No code requested");
		}
	}
}
