package com.wellebex.armo.quote.stocktick;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 按序号查询成交明细请求（16 字节）：8 字节代码，开始序号、结束序号、市场标志、条数各 2 字节。
 */
public class ReqTransSearch implements IQuoteRequest {
	private CodeInfo codeInfo;
	private short beginNo;
	private short endNo;
	private short marketFlag;
	private short count;

	public void setCodeInfo(CodeInfo codeInfo) { this.codeInfo = codeInfo; }
	public void setBeginNo(short beginNo) { this.beginNo = beginNo; }
	public void setEndNo(short endNo) { this.endNo = endNo; }
	public void setMarketFlag(short marketFlag) { this.marketFlag = marketFlag; }
	public void setCount(short count) { this.count = count; }

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		// Needs a non-null codeInfo; check() is what rejects null.
		System.arraycopy(codeInfo.toByteArray(), 0, data, 0, CodeInfo.LENGTH);
		// Each number is a 2-byte short, so sequence numbers are limited to -32768 to 32767.
		System.arraycopy(ByteArrayTool.shortToByteArray(beginNo), 0, data, 8, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(endNo), 0, data, 10, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(marketFlag), 0, data, 12, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(count), 0, data, 14, 2);
		return data;
	}

	@Override
	public int getLength() {
		return 16;
	}

	@Override
	public void check() throws Exception {
		if (codeInfo == null) {
			throw new Exception("No code requested");
		}
	}
}
