package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 最近若干笔成交明细请求（12 字节）：8 字节代码、4 字节笔数。
 */
public class ReqLimitTick implements IQuoteRequest {
	private CodeInfo codeInfo;
	private int limitCount;

	public void setCodeInfo(CodeInfo codeInfo) { this.codeInfo = codeInfo; }
	public void setLimitCount(int limitCount) { this.limitCount = limitCount; }

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		// Dereferences codeInfo, so call check() first; it throws on a null code.
		System.arraycopy(codeInfo.toByteArray(), 0, data, 0, CodeInfo.LENGTH);
		System.arraycopy(ByteArrayTool.intToByteArray(limitCount), 0, data, 8, 4);
		return data;
	}

	@Override
	public int getLength() {
		return 12;
	}

	@Override
	public void check() throws Exception {
		if (codeInfo == null) {
			throw new Exception("No code requested");
		}
	}
}
