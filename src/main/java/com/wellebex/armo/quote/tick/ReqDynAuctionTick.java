package com.wellebex.armo.quote.tick;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 动态集合竞价请求（12 字节）：8 字节代码、2 字节选项 1、2 字节选项 2。
 */
public class ReqDynAuctionTick implements IQuoteRequest {
	private CodeInfo codeInfo;
	private short option1;
	private short option2;

	public void setCodeInfo(CodeInfo codeInfo) { this.codeInfo = codeInfo; }
	public void setOption1(short option1) { this.option1 = option1; }
	public void setOption2(short option2) { this.option2 = option2; }

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		// Code fills bytes 0 to 7, and the options go at fixed offsets 8 and 10. Those offsets
		// hold only while CodeInfo.LENGTH is 8.
		System.arraycopy(codeInfo.toByteArray(), 0, data, 0, CodeInfo.LENGTH);
		System.arraycopy(ByteArrayTool.shortToByteArray(option1), 0, data, 8, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(option2), 0, data, 10, 2);
		return data;
	}

	@Override
	public int getLength() {
		return 12;
	}

	@Override
	public void check() throws Exception {
		// toByteArray dereferences codeInfo, so check must pass before serialising. Both options
		// may stay 0.
		if (codeInfo == null) {
			throw new Exception("No code requested");
		}
	}
}
