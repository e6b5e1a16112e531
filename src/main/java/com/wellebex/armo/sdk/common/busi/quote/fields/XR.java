package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ex-rights (除权) data of the simple XR answer (0x0415).
 */
public class XR {

	/** One ex-rights event. Layout (little-endian, SIZE bytes): int time, float bonusRatio, allotRatio, allotPrice, dividend. */
	public static class XRItem {
		/**
		 * A 4-byte time plus four 4-byte floats: 4 + 16 = 20.
		 */
		public static final int SIZE = 20;

		/** Day of the event, seconds since 1970. */
		public long time;
		/** 送股比例 per share. */
		public float bonusRatio;
		/** 配股比例 per share. */
		public float allotRatio;
		/** 配股价. */
		public float allotPrice;
		/** 分红 per share. */
		public float dividend;

		public XRItem(byte[] data, int offset) {
			// The time is read unsigned into a long, so values above Integer.MAX_VALUE stay
			// positive.
			time = ByteArrayTool.byteArrayToUnsignedInt(data, offset);
			bonusRatio = ByteArrayTool.byteArrayToFloat(data, offset + 4);
			allotRatio = ByteArrayTool.byteArrayToFloat(data, offset + 8);
			allotPrice = ByteArrayTool.byteArrayToFloat(data, offset + 12);
			dividend = ByteArrayTool.byteArrayToFloat(data, offset + 16);
		}
	}

	/** The ex-rights events of one code. Layout: CodeInfo, int count, count x XRItem. */
	public static class AnsXR {
		public CodeInfo code;
		public List<XRItem> items = new ArrayList<XRItem>();

		/** Bytes this record took. */
		final int length;

		AnsXR(byte[] data, int offset) {
			code = new CodeInfo(data, offset);
			int pos = offset + CodeInfo.LENGTH;
			int count = ByteArrayTool.byteArrayToInt(data, pos);
			pos += 4;
			for (int i = 0; i < count; i++, pos += XRItem.SIZE) {
				items.add(new XRItem(data, pos));
			}
			// length covers code, count and items, so 2 items take CodeInfo.LENGTH + 4 + 40; the
			// caller advances its position by it.
			length = pos - offset;
		}
	}

	/** The answer: after the data head, int count, count x AnsXR. */
	public static class AnsSimpleFile extends AnswerData {
		private final Map<CodeInfo, AnsXR> records = new HashMap<CodeInfo, AnsXR>();

		public AnsSimpleFile(byte[] data) throws Exception {
			super(data);
			int pos = DataHead.LENGTH;
			int count = ByteArrayTool.byteArrayToInt(data, pos);
			pos += 4;
			for (int i = 0; i < count; i++) {
				AnsXR xr = new AnsXR(data, pos);
				// Records are keyed by code, so a record whose code equals an earlier one's
				// replaces it and getCount can be lower than count.
				records.put(xr.code, xr);
				// Records differ in size with their item count, so the position moves by each
				// record's own length, not a fixed size.
				pos += xr.length;
			}
		}

		/** The events of the code, null if the answer has none. */
		public AnsXR getXr(CodeInfo code) {
			// A null code gives null without a lookup.
			return code == null ? null : records.get(code);
		}

		public int getCount() {
			return records.size();
		}
	}
}
