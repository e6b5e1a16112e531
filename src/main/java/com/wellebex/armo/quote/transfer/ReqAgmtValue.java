/*
 * Builds an 8-byte request body holding only the CodeInfo. Because toByteArray calls check first,
 * a missing CodeInfo fails with NullPointerException before any bytes are built.
 */
package com.wellebex.armo.quote.transfer;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

public class ReqAgmtValue implements IQuoteRequest {

	private CodeInfo codeInfo;

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo symbol) {
		this.codeInfo = symbol;
	}

	@Override
	public void check() throws NullPointerException {
		if (codeInfo == null) {
			throw new NullPointerException("CodeInfo not initialized");
		}
	}

	@Override
	public byte[] toByteArray() {
		check();

		byte[] data = new byte[8];
		
		byte[] buffer = codeInfo.toByteArray();
		// Copies exactly 8 bytes, the same length that getLength reports.
		System.arraycopy(buffer, 0, data, 0, 8);

		return data;
	}
	
	@Override
	public int getLength() {
		return 8;
	}
}
