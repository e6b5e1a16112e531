package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

/**
 * 港股市调机制请求：一个代码（8 字节）。
 */
public class ReqHkBreaker implements IQuoteRequest {
	private CodeInfo codeInfo;

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	@Override
	public byte[] toByteArray() {
		// codeInfo must be set first. check() rejects a null code.
		return codeInfo.toByteArray();
	}

	@Override
	public int getLength() {
		return CodeInfo.LENGTH;
	}

	@Override
	public void check() throws Exception {
		if (codeInfo == null) {
			throw new Exception("No code requested");
		}
	}
}
