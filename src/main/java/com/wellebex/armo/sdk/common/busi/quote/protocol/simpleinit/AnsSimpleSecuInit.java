package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * Answer of the simple init request (0x138e): after the data head, short marketCount, then
 * marketCount x SimpleSecuMarketData.
 */
public class AnsSimpleSecuInit extends AnswerData {

	public SimpleSecuMarketData[] marketDatas;

	/** @param functionID the function that answered, 0 when unknown */
	public AnsSimpleSecuInit(byte[] data, int offset, short functionID) throws Exception {
		super(data);
		// The market count follows the data head that starts at offset.
		int pos = offset + DataHead.LENGTH;
		int count = ByteArrayTool.byteArrayToShort(data, pos);
		pos += 2;
		marketDatas = new SimpleSecuMarketData[count];
		for (int i = 0; i < count; i++) {
			marketDatas[i] = new SimpleSecuMarketData(data, pos);
			// Markets differ in length, so each one is read where the previous one ended.
			pos += marketDatas[i].length;
		}
	}
}
