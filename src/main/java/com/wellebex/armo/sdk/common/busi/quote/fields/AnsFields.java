package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the field quote request (1039): after the data head, short fieldCount,
 * fieldCount x byte field id, int count, count x FieldBean.
 */
public class AnsFields extends AnswerData {

	/** The fields of one code. Layout: CodeInfo, fieldCount x double value. */
	public static class FieldBean {
		private final CodeInfo codeInfo;
		private final Object[] values;

		FieldBean(byte[] data, int offset, int fieldCount) {
			codeInfo = new CodeInfo(data, offset);
			values = new Object[fieldCount];
			for (int i = 0; i < fieldCount; i++) {
				// Each value is 8 bytes read as an IEEE 754 double. It is boxed so that getValue
				// can return null.
				values[i] = Double.longBitsToDouble(
						ByteArrayTool.byteArrayToLong(data, offset + CodeInfo.LENGTH + 8 * i));
			}
		}

		public CodeInfo getCodeInfo() {
			return codeInfo;
		}

		public boolean matches(CodeInfo code) {
			// A null code never matches.
			return code != null && code.equals(codeInfo);
		}

		/** Value of the index-th answered field, null outside. */
		public Object getValue(int index) {
			return index >= 0 && index < values.length ? values[index] : null;
		}
	}

	private final byte[] fieldIds;
	private final List<FieldBean> fieldBeans = new ArrayList<FieldBean>();
	private final byte[] fieldData;

	public AnsFields(byte[] data) throws Exception {
		super(data);
		int pos = DataHead.LENGTH;
		// Copies the whole body after the data head before parsing. getFieldData therefore
		// includes the field count and ids, not just the rows.
		fieldData = new byte[data.length - pos];
		System.arraycopy(data, pos, fieldData, 0, fieldData.length);
		// The field count is a signed short, and each field id is 1 byte.
		int fieldCount = ByteArrayTool.byteArrayToShort(data, pos);
		pos += 2;
		fieldIds = new byte[fieldCount];
		System.arraycopy(data, pos, fieldIds, 0, fieldCount);
		pos += fieldCount;
		int count = ByteArrayTool.byteArrayToInt(data, pos);
		pos += 4;
		// Each row is the code plus 8 bytes per field. For example, 3 fields after an 8-byte code
		// give 32 bytes.
		for (int i = 0; i < count; i++, pos += CodeInfo.LENGTH + 8 * fieldCount) {
			fieldBeans.add(new FieldBean(data, pos, fieldCount));
		}
	}

	public List<FieldBean> getFieldBeans() {
		return fieldBeans;
	}

	public int getCount() {
		return fieldBeans.size();
	}

	/** The answer body after the data head. */
	public byte[] getFieldData() {
		return fieldData;
	}

	/** Index of the field in each bean, -1 if the answer lacks it. */
	public int indexOfField(byte fieldId) {
		// The position in fieldIds is the index into each bean's values. If an id repeats, the
		// first match wins.
		for (int i = 0; i < fieldIds.length; i++) {
			if (fieldIds[i] == fieldId) {
				return i;
			}
		}
		return -1;
	}
}
