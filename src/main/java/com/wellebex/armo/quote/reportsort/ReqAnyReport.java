package com.wellebex.armo.quote.reportsort;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 排名报表请求（20 字节）：8 字节代码（板块或市场），排序字段、起始序号、条数（方式）各 2 字节，
 * 1 字节排序方向、1 字节保留、4 字节排序类型（是否按无符号比较）。
 */
public class ReqAnyReport implements IQuoteRequest {
	private CodeInfo codeInfo;
	private short sortField;
	private short sortOrder;
	private short sortMode;
	private byte sortDirection;
	private int sortType;

	public void setCodeInfo(CodeInfo codeInfo) { this.codeInfo = codeInfo; }
	public void setSortField(short sortField) { this.sortField = sortField; }
	public void setSortOrder(short sortOrder) { this.sortOrder = sortOrder; }
	public void setSortMode(short sortMode) { this.sortMode = sortMode; }
	public void setSortDirection(byte sortDirection) { this.sortDirection = sortDirection; }
	public void setSortType(int sortType) { this.sortType = sortType; }

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		// codeInfo is optional here and check() accepts anything; when it is null, bytes 0 to 7
		// stay zero.
		if (codeInfo != null) {
			// CodeInfo.LENGTH must be at most 8, or it overlaps sortField at offset 8.
			System.arraycopy(codeInfo.toByteArray(), 0, data, 0, CodeInfo.LENGTH);
		}
		System.arraycopy(ByteArrayTool.shortToByteArray(sortField), 0, data, 8, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(sortOrder), 0, data, 10, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(sortMode), 0, data, 12, 2);
		data[14] = sortDirection;
		// Byte 15 is reserved and left zero.
		System.arraycopy(ByteArrayTool.intToByteArray(sortType), 0, data, 16, 4);
		return data;
	}

	@Override
	public int getLength() {
		return 20;
	}

	@Override
	public void check() throws Exception {
	}
}
