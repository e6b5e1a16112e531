package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Body of the volume-eye query. Layout (little-endian): CodeInfo, short startIndex,
 * short endIndex, short step, short limit.
 */
public class ReqVolumeEye implements IQuoteRequest {

	private CodeInfo codeInfo;
	private short startIndex;
	private short endIndex;
	private short step;
	private short limit;

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public void setStartIndex(short startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(short endIndex) {
		this.endIndex = endIndex;
	}

	public void setStep(short step) {
		this.step = step;
	}

	public void setLimit(short limit) {
		this.limit = limit;
	}

	@Override
	public int getLength() {
		return CodeInfo.LENGTH + 8;
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		if (codeInfo != null) {
			System.arraycopy(codeInfo.toByteArray(), 0, data, 0, CodeInfo.LENGTH);
		}
		int pos = CodeInfo.LENGTH;
		for (short v : new short[] { startIndex, endIndex, step, limit }) {
			System.arraycopy(ByteArrayTool.shortToByteArray(v), 0, data, pos, 2);
			pos += 2;
		}
		return data;
	}

	@Override
	public void check() throws Exception {
		if (codeInfo == null) {
			throw new Exception("no code");
		}
	}
}
