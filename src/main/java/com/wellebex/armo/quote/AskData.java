package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;

/**
 * 请求数据类：16 字节数据头（可选）、2 字节数量、2 字节选项，然后是各请求体。
 * 数量未经设置时，打包时取请求体按 8 字节（一个代码）计的单位数。
 * @see CompAskData
 */
public class AskData {
	private DataHead dataHead;
	/** 是否写出数据头 */
	private boolean needHead;
	/** 请求数量（代码数） */
	private short size;
	/** 数量是否由调用者设定 */
	private boolean sizeSet;
	/** 选项（数据长度、字段长度） */
	private short option;
	/** 请求体 */
	private ArrayList<IQuoteRequest> items = new ArrayList<IQuoteRequest>();

	public DataHead getDataHead() {
		return dataHead;
	}

	public void setDataHead(DataHead dataHead) {
		this.dataHead = dataHead;
	}

	public void setNeedHead(boolean needHead) {
		this.needHead = needHead;
	}

	/**
	 * 增加一个请求体。
	 */
	public void setRequestData(IQuoteRequest data) {
		add(data);
	}

	public void add(IQuoteRequest data) {
		// A null request body is ignored.
		if (data != null) {
			items.add(data);
		}
	}

	public void setCodeCount(short count) {
		size = count;
		sizeSet = true;
	}

	public void setCodeSize(short count) {
		setCodeCount(count);
	}

	/**
	 * This and setFieldLength write the same option field, so the later call wins.
	 */
	public void setDataSize(short dataSize) {
		option = dataSize;
	}

	public void setFieldLength(short fieldLength) {
		option = fieldLength;
	}

	private int bodyLength() {
		int length = 0;
		for (IQuoteRequest item : items) {
			length += item.getLength();
		}
		return length;
	}

	/**
	 * 检查各请求体并确定数量。
	 */
	public void pack() throws Exception {
		// Run this before toByteArray. Otherwise size stays 0 unless setCodeCount was called.
		for (IQuoteRequest item : items) {
			item.check();
		}
		if (!sizeSet) {
			// Rounds the body up to whole 8-byte codes. For example, 20 bytes give (20 + 7) / 8 =
			// 3, and one 4-byte ReqSimpleAH gives 1.
			size = (short) ((bodyLength() + CodeInfo.LENGTH - 1) / CodeInfo.LENGTH);
		}
	}

	public int getLength() {
		// Example: no head and one 4-byte ReqSimpleAH give 0 + 4 + 4 = 8 bytes.
		return (needHead ? DataHead.LENGTH : 0) + 4 + bodyLength();
	}

	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		int pos = 0;
		// needHead requires a DataHead set through setDataHead.
		if (needHead) {
			System.arraycopy(dataHead.toByteArray(), 0, data, 0, DataHead.LENGTH);
			pos += DataHead.LENGTH;
		}
		System.arraycopy(ByteArrayTool.shortToByteArray(size), 0, data, pos, 2);
		pos += 2;
		System.arraycopy(ByteArrayTool.shortToByteArray(option), 0, data, pos, 2);
		pos += 2;
		for (IQuoteRequest item : items) {
			byte[] b = item.toByteArray();
			// Copies exactly getLength() bytes, so an item's array must be at least that long.
			System.arraycopy(b, 0, data, pos, item.getLength());
			pos += item.getLength();
		}
		return data;
	}
}
