package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * One row of a MACS sort answer: code, marker and one value per answered field.
 * Layout (little-endian): CodeInfo, long markerValue, fieldCount x double value.
 */
public class MacsSortData {

	private final CodeInfo codeInfo;
	private final long markerValue;
	private final Object[] values;

	/**
	 * fieldCount must match the answer's field count, since it sets how many doubles are read and
	 * so where the next row starts.
	 */
	MacsSortData(byte[] data, int offset, int fieldCount) {
		codeInfo = new CodeInfo(data, offset);
		markerValue = ByteArrayTool.byteArrayToLong(data, offset + CodeInfo.LENGTH);
		values = new Object[fieldCount];
		int pos = offset + CodeInfo.LENGTH + 8;
		for (int i = 0; i < fieldCount; i++, pos += 8) {
			// Each value is eight bytes read as a long and turned into a double from its IEEE 754
			// bits.
			values[i] = Double.longBitsToDouble(ByteArrayTool.byteArrayToLong(data, pos));
		}
	}

	/**
	 * Row length in bytes; with 3 fields it is CodeInfo.LENGTH + 8 + 24.
	 */
	static int size(int fieldCount) {
		return CodeInfo.LENGTH + 8 + fieldCount * 8;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public long getMarkerValue() {
		return markerValue;
	}

	/** Value of the field at position, null outside the row. */
	public Object getFieldValue(int position) {
		return position >= 0 && position < values.length ? values[position] : null;
	}

	/**
	 * Positions outside the row are ignored, so the row never grows; a value may be replaced by
	 * any Object.
	 */
	public void setFieldValue(int position, Object value) {
		if (position >= 0 && position < values.length) {
			values[position] = value;
		}
	}
}
