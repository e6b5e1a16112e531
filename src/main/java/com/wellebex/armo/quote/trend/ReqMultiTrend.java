package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 多日分时请求：2 字节类型、2 字节代码数、4 字节选项（天数），然后各代码（8 字节）。
 */
public class ReqMultiTrend implements IQuoteRequest {
	private short type;
	private int option;
	private List<CodeInfo> codes = new ArrayList<CodeInfo>();

	public void addCodeInfo(CodeInfo codeInfo) {
		codes.add(codeInfo);
	}

	public void setType(short type) {
		this.type = type;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		System.arraycopy(ByteArrayTool.shortToByteArray(type), 0, data, 0, 2);
		// The code count is written as a short, so counts above 32767 do not fit and wrap.
		System.arraycopy(ByteArrayTool.shortToByteArray((short) codes.size()), 0, data, 2, 2);
		System.arraycopy(ByteArrayTool.intToByteArray(option), 0, data, 4, 4);
		for (int i = 0; i < codes.size(); i++) {
			// Codes are packed in the order added, starting at byte 8. For example, the third code
			// starts at 8 + 2 * CodeInfo.LENGTH.
			System.arraycopy(codes.get(i).toByteArray(), 0, data, 8 + i * CodeInfo.LENGTH, CodeInfo.LENGTH);
		}
		return data;
	}

	@Override
	public int getLength() {
		// For example, 3 codes of 8 bytes give a 32-byte request.
		return 8 + codes.size() * CodeInfo.LENGTH;
	}

	@Override
	public void check() throws Exception {
		// Only an empty list fails. Duplicate codes are not rejected and are sent twice.
		if (codes.isEmpty()) {
			throw new Exception("No code requested");
		}
	}
}
