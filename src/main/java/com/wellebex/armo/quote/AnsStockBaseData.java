package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 简要行情应答：16 字节数据头、4 字节条数，然后各条简要数据（24 字节）。
 */
public class AnsStockBaseData extends AnswerData {
	private List<BaseData> baseDataList = new ArrayList<BaseData>();

	public AnsStockBaseData(byte[] buf) throws Exception {
		super(buf);
		// The count sits right after the 16-byte head, and entries start at byte 20.
		int count = ByteArrayTool.byteArrayToInt(buf, 16);
		// Entry i starts at 20 + 24 * i; for example, the third entry starts at 68.
		for (int i = 0, pos = 20; i < count; i++, pos += BaseData.SIZE) {
			baseDataList.add(new BaseData(buf, pos));
		}
	}

	public List<BaseData> getBaseDataList() {
		return baseDataList;
	}

	/**
	 * @return 该代码的简要数据，没有时为 null
	 */
	public BaseData getBaseData(CodeInfo codeInfo) {
		for (BaseData data : baseDataList) {
			// The first match wins, as decided by CodeInfo.equals.
			if (data.codeInfo.equals(codeInfo)) {
				return data;
			}
		}
		return null;
	}

	/**
	 * 一条简要数据（24 字节）：8 字节代码，第一、二、三价格及成交量各 4 字节。
	 */
	public static class BaseData {
		public static final int SIZE = 24;

		public CodeInfo codeInfo;
		public int volume;
		private int firstPrice;
		private int secondPrice;
		private int thirdPrice;

		BaseData(byte[] buf, int pos) {
			// The code takes bytes 0 to 7 of the entry.
			codeInfo = new CodeInfo(buf, pos);
			firstPrice = ByteArrayTool.byteArrayToInt(buf, pos + 8);
			secondPrice = ByteArrayTool.byteArrayToInt(buf, pos + 12);
			thirdPrice = ByteArrayTool.byteArrayToInt(buf, pos + 16);
			volume = ByteArrayTool.byteArrayToInt(buf, pos + 20);
		}

		public int getFirstPrice() { return firstPrice; }
		public int getSecondPrice() { return secondPrice; }
		public int getThirdPrice() { return thirdPrice; }
	}
}
