package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Body of a query on one code. Layout (little-endian): CodeInfo, then the shorts of shorts().
 */
public abstract class ReqCodeShorts implements IQuoteRequest {

	private CodeInfo codeInfo;

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	/** The shorts after the code, in order. */
	protected abstract short[] shorts();

	@Override
	public int getLength() {
		// shorts() is called again in toByteArray, so it has to give the same count both times for
		// the copy to fill the array exactly.
		return CodeInfo.LENGTH + 2 * shorts().length;
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		// Without a code the first CodeInfo.LENGTH bytes stay zero; check() throws for that case.
		if (codeInfo != null) {
			System.arraycopy(codeInfo.toByteArray(), 0, data, 0, CodeInfo.LENGTH);
		}
		int pos = CodeInfo.LENGTH;
		for (short v : shorts()) {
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
