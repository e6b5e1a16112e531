package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 数据头（16 字节）：2 字节类型、1 字节索引、1 字节操作、4 字节标识、8 字节代码。
 */
public class DataHead {
	/** 数据头字节长度 */
	public static final int LENGTH = 16;

	/** 请求/应答类型 */
	private int type;
	/** 请求索引，与请求数据包一致 */
	private byte index;
	/** 操作 */
	private byte operator;
	/** 一级标识 */
	private int key;
	/** 二级标识：证券代码 */
	private CodeInfo codeInfo = new CodeInfo();

	/**
	 * Numeric fields stay 0, and codeInfo is a new CodeInfo.
	 */
	public DataHead() {
	}

	public DataHead(byte[] b, int offset) {
		// The mask keeps types above 0x7FFF positive, in the range 0 to 65535.
		type = ByteArrayTool.byteArrayToShort(b, offset) & 0xFFFF;
		index = b[offset + 2];
		operator = b[offset + 3];
		key = ByteArrayTool.byteArrayToInt(b, offset + 4);
		// The code takes bytes 8 to 15.
		codeInfo = new CodeInfo(b, offset + 8);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// Keeps only the low 16 bits, matching what toByteArray writes.
		this.type = type & 0xFFFF;
	}

	public byte getIndex() {
		return index;
	}

	public void setIndex(byte index) {
		this.index = index;
	}

	public byte getOperator() {
		return operator;
	}

	public void setOperator(byte operator) {
		this.operator = operator;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	public byte[] toByteArray() {
		byte[] data = new byte[LENGTH];
		System.arraycopy(ByteArrayTool.shortToByteArray((short) type), 0, data, 0, 2);
		data[2] = index;
		data[3] = operator;
		System.arraycopy(ByteArrayTool.intToByteArray(key), 0, data, 4, 4);
		// 未设置代码时这 8 字节保持为 0
		if (codeInfo != null && codeInfo.getCode() != null) {
			System.arraycopy(codeInfo.toByteArray(), 0, data, 8, CodeInfo.LENGTH);
		}
		return data;
	}
}
