/*
 * Builds a combined request by collecting AskData items and serializing them behind one DataHead.
 * The layout is 16 header bytes and a two-byte count, low byte first. Each item's two-byte length
 * follows in add order, then each item's bytes in that same order. addAskData keeps count and
 * totalLength current as items arrive, and toByteArray calls prepareData first, so an empty
 * request throws before any array is built.
 */
package com.wellebex.armo.quote;

import java.util.ArrayList;

/**
 * 组合请求数据类。
 * @see AskData
 */
public class CompAskData {
	/** 数据头。 */
	private DataHead header = new DataHead();

	/** 请求数据条数。 */
	private short count;

	/** 请求数据。 */
	private ArrayList<AskData> items;

	/** 数据长度列表。 */
	private ArrayList<Short> lengths;

	/** Length of this Object */
	private int totalLength;

	/**
	 * 构造函数。
	 */
	public CompAskData() {
		header.setType(36862);
		items = new ArrayList<AskData>();
		count = 0;
		lengths = new ArrayList<Short>();
		// 16 字节数据头 + 4
		totalLength = 20;
	}

	/**
	 * 增加一条请求数据。
	 * @param data 一条请求数据。
	 *
	 * @see com.wellebex.armo.quote.AskData
	 */
	public void addAskData(AskData data) {
		// Each item adds two bytes for its length entry plus its own length; items of 30 and 40
		// bytes raise totalLength from 20 to 94.
		items.add(data);
		count++;
		short length = (short) data.getLength();
		totalLength += 2;
		lengths.add(length);
		totalLength += length;
	}

	public DataHead getHeader() {
		return header;
	}

	/**
	 *	获得请求数据的数量。
	 *	@return 请求数据的数量。
	 */
	public short getCount() {
		return count;
	}

	/**
	*	获得数据的总长度。
	 *	@return 数据的总长度。
	 */
	public int getTotalLength() {
		return totalLength;
	}

	/**
	*	获得字节数组形式的数据。
	 *	@return 字节数组。
	 */
	public byte[] toByteArray() throws Exception {
		prepareData();
		byte[] data = new byte[getTotalLength()];
		System.arraycopy(header.toByteArray(), 0, data, 0, 16);
		data[16] = (byte) (count & 0xFF);
		data[17] = (byte) ((count >> 8) & 0xFF);
		int index = 18;
		for (int i = 0; i < lengths.size(); i++) {
			short v = ((Short) lengths.get(i)).shortValue();
			data[(index++)] = (byte) (v & 0xFF);
			data[(index++)] = (byte) ((v >> 8) & 0xFF);
		}
		for (int i = 0; i < items.size(); i++) {
			AskData curItem = (AskData) items.get(i);
			// Exactly getLength bytes are copied from each item, so its toByteArray must produce
			// at least that many.
			System.arraycopy(curItem.toByteArray(), 0, data, index,
					curItem.getLength());
			index += curItem.getLength();
		}
		return data;
	}

	public void prepareData() throws Exception {
		if (items.size() <= 0) {
			throw new Exception("AskData is not initialized.");
		} else {
			if (count <= 0) {
				count = (short) items.size();
				for (int i = 0; i < items.size(); i++) {
					AskData curItem = (AskData) items.get(i);
					totalLength += curItem.getLength();
				}
			}
		}
	}
}
