package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Answer of the MACS sort requests (5009, 5011, 5012, 5021, 9105...): after the data head, short
 * fieldCount, fieldCount x byte field index, int count, count x MacsSortData.
 */
public class AnsMacsSort extends AnswerData {

	private final int functionId;
	private final byte[] fields;
	private final MacsSortData[] rows;

	public AnsMacsSort(byte[] data, int functionId) throws Exception {
		// A pageSize of 0 keeps every row.
		this(data, functionId, 0);
	}

	/** @param pageSize rows to keep, 0 for all */
	public AnsMacsSort(byte[] data, int functionId, int pageSize) throws Exception {
		super(data);
		this.functionId = functionId;
		int pos = DataHead.LENGTH;
		int fieldCount = ByteArrayTool.byteArrayToShort(data, pos);
		pos += 2;
		fields = new byte[fieldCount];
		// Field ids are 1 byte each, in the column order of every row.
		System.arraycopy(data, pos, fields, 0, fieldCount);
		pos += fieldCount;
		int count = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		// Rows beyond pageSize are not parsed, but getRawBytes still returns the full answer.
		if (pageSize > 0 && count > pageSize) {
			count = pageSize;
		}
		rows = new MacsSortData[count];
		// The row size depends on the field count, so every row must be stepped with the same
		// fieldCount.
		for (int i = 0; i < count; i++, pos += MacsSortData.size(fieldCount)) {
			rows[i] = new MacsSortData(data, pos, fieldCount);
		}
	}

	public int getFunctionId() {
		return functionId;
	}

	public int getCount() {
		return rows.length;
	}

	public MacsSortData getData(int index) {
		return rows[index];
	}

	/** Position of the field in each row, -1 if the answer lacks it. */
	public int getFieldPosition(byte fieldIndex) {
		// The returned position indexes the columns of each row. If a field repeats, the first
		// match wins.
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] == fieldIndex) {
				return i;
			}
		}
		return -1;
	}

	public byte[] getRawBytes() {
		return getRawData();
	}
}
