package com.wellebex.armo.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;

/**
 * 一个递延交收品种的数据（52 字节）：8 字节代码、24 字节其他数据、20 字节递延交收行情。
 */
public class HSDeferDeliveryData {
	private CodeInfo codeInfo;
	private StockOtherData otherData;
	private DeferDeliveryQuotation quotation;
	/**
	 * Bytes this item took from the buffer. Callers use it to find the next item.
	 */
	protected int length;

	/**
	 * The public constructor always uses the 32-bit layout.
	 */
	public HSDeferDeliveryData(byte[] buf, int pos) {
		this(buf, pos, false);
	}

	/**
	 * int64 is passed to both StockOtherData and the quotation, so the two always use the same
	 * width.
	 */
	protected HSDeferDeliveryData(byte[] buf, int pos, boolean int64) {
		int start = pos;
		codeInfo = new CodeInfo(buf, pos);
		pos += CodeInfo.LENGTH;
		otherData = new StockOtherData(buf, pos, int64);
		pos += otherData.getLength();
		quotation = new DeferDeliveryQuotation(buf, pos, int64);
		pos += int64 ? DeferDeliveryQuotation.SIZE_64 : DeferDeliveryQuotation.SIZE_32;
		// Derived from what was read: 52 bytes in the 32-bit layout and 76 in the 64-bit layout,
		// per the class comments.
		length = pos - start;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public StockOtherData getOtherData() {
		return otherData;
	}

	public DeferDeliveryQuotation getQuotation() {
		return quotation;
	}

	public int getLength() {
		return length;
	}
}
