package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Body of the current-day tick query. Layout (little-endian): CodeInfo, short option1,
 * short option2, short option3, short reserved.
 */
public class ReqCurrDayTick implements IQuoteRequest {

	private CodeInfo codeInfo;
	private short option1;
	private short option2;
	private short option3;

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public void setOption1(short option1) {
		this.option1 = option1;
	}

	public void setOption2(short option2) {
		this.option2 = option2;
	}

	public void setOption3(short option3) {
		this.option3 = option3;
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
		System.arraycopy(ByteArrayTool.shortToByteArray(option1), 0, data, CodeInfo.LENGTH, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(option2), 0, data, CodeInfo.LENGTH + 2, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(option3), 0, data, CodeInfo.LENGTH + 4, 2);
		return data;
	}

	@Override
	public void check() throws Exception {
		if (codeInfo == null) {
			throw new Exception("no code");
		}
	}
}
