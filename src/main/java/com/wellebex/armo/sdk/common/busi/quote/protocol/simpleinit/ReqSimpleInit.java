package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Body of the simple init request: short requestFlag, short requestMode.
 */
public class ReqSimpleInit implements IQuoteRequest {

	private short requestFlag;
	private short requestMode;

	public void setRequestFlag(short requestFlag) {
		this.requestFlag = requestFlag;
	}

	public void setRequestMode(short requestMode) {
		this.requestMode = requestMode;
	}

	@Override
	public byte[] toByteArray() {
		// Two shorts of 2 bytes each; the size must match getLength.
		byte[] b = new byte[4];
		// Flag first, then mode.
		System.arraycopy(ByteArrayTool.shortToByteArray(requestFlag), 0, b, 0, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(requestMode), 0, b, 2, 2);
		return b;
	}

	@Override
	public int getLength() {
		return 4;
	}

	@Override
	public void check() throws Exception {
		// Only the mode is checked; any requestFlag passes.
		if (requestMode < 0) {
			throw new Exception("invalid request mode " + requestMode);
		}
	}
}
