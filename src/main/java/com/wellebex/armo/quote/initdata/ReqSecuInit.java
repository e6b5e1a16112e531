package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.IQuoteRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场初始化请求：各市场的校验码（每个 8 字节），服务器只回校验码不一致的市场。
 */
public class ReqSecuInit implements IQuoteRequest {
	/**
	 * Not serialised. toByteArray() writes only the CRC list.
	 */
	private short marketCode;
	private List<MarketCRC> marketCrcs = new ArrayList<MarketCRC>();

	public ReqSecuInit(short marketCode) {
		this.marketCode = marketCode;
	}

	public short getMarketCode() {
		return marketCode;
	}

	/**
	 * Null is ignored. Duplicates are kept and sent twice.
	 */
	public void addMarketCrc(MarketCRC marketCRC) {
		if (marketCRC != null) {
			marketCrcs.add(marketCRC);
		}
	}

	@Override
	public byte[] toByteArray() {
		// Entry i goes at i × 8. For example, 3 markets give 24 bytes.
		byte[] data = new byte[getLength()];
		for (int i = 0; i < marketCrcs.size(); i++) {
			System.arraycopy(marketCrcs.get(i).toByteArray(), 0, data, i * MarketCRC.SIZE, MarketCRC.SIZE);
		}
		return data;
	}

	@Override
	public int getLength() {
		return marketCrcs.size() * MarketCRC.SIZE;
	}

	@Override
	public void check() throws Exception {
		// An empty request is rejected, because it would carry no bytes.
		if (marketCrcs.isEmpty()) {
			throw new Exception("No market to initialise");
		}
	}
}
