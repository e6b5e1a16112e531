package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场初始化应答：16 字节数据头、2 字节市场数、2 字节保留，然后是各市场数据。
 */
public class AnsSecuInit extends AnswerData {
	/** 所请求的市场 */
	private short marketCode;
	private List<SecuMarketData> marketDataList = new ArrayList<SecuMarketData>();

	/**
	 * offset is where the data head starts in buf. The market code is stored as given and not read
	 * from buf.
	 */
	public AnsSecuInit(short marketCode, byte[] buf, int offset) throws Exception {
		this.marketCode = marketCode;
		data = buf;
		dataHead = new DataHead(buf, offset);
		int pos = offset + 16;
		// Signed 2-byte count. The step of 4 also skips 2 reserved bytes.
		short count = ByteArrayTool.byteArrayToShort(buf, pos);
		pos += 4;
		// Market entries vary in length, so each entry's getLength() moves pos.
		for (int i = 0; i < count; i++) {
			SecuMarketData marketData = new SecuMarketData(buf, pos);
			pos += marketData.getLength();
			marketDataList.add(marketData);
		}
	}

	public short getMarketCode() {
		return marketCode;
	}

	public List<SecuMarketData> getMarketDataList() {
		return marketDataList;
	}
}
