package com.wellebex.armo.quote;

import java.util.ArrayList;

/**
 * 应答数据类：16 字节数据头及其后的应答数据。子类解析各自的数据体。
 */
public class AnswerData {
	/** 数据头 */
	protected DataHead dataHead;
	/** 应答的原始字节 */
	protected byte[] data;
	/** 子类解析的原始报文 */
	protected byte[] rawData;
	/** 应答中涉及的代码（主推数据逐条加入） */
	private CodeInfoList codeInfoList = new CodeInfoList();

	/**
	 * Leaves the head and the bytes null. Subclasses such as AnsSimpleAH fill these fields
	 * themselves.
	 */
	public AnswerData() {
	}

	/**
	 * 由应答字节构造，数据头取前 16 字节。
	 */
	public AnswerData(byte[] data) throws Exception {
		// Guarantees that the 16-byte head can be read. The body length is not compared here.
		if (data == null || data.length < DataHead.LENGTH) {
			throw new Exception("Answer data too short");
		}
		this.data = data;
		// Both fields refer to the same array, not to copies.
		this.rawData = data;
		this.dataHead = new DataHead(data, 0);
	}

	/**
	 * 构造一个只有数据头的应答（主推数据用），type 为数据头类型。
	 */
	public AnswerData(int type) {
		// No raw bytes here: getData and getRawData return null for such answers.
		dataHead = new DataHead();
		dataHead.setType(type);
	}

	public DataHead getDataHead() {
		return dataHead;
	}

	public void setDataHead(DataHead head) {
		this.dataHead = head;
	}

	public byte[] getData() {
		return data;
	}

	public byte[] getRawData() {
		return rawData;
	}

	public CodeInfoList getCodeInfoList() {
		return codeInfoList;
	}

	/**
	 * 代码列表。
	 */
	public static class CodeInfoList extends ArrayList<CodeInfo> {
		public void addCodeInfo(CodeInfo codeInfo) {
			add(codeInfo);
		}
	}
}
