package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SecuCRC;

/**
 * The code-table CRCs the client already holds, from the last simple init answer, so an init
 * request asks only for markets that changed.
 */
public class QuoteConfig {

	private final QuoteSimpleInitPacket initData;

	private QuoteConfig(QuoteSimpleInitPacket initData) {
		this.initData = initData;
	}

	/** The config of the loaded init data, null before any was loaded. */
	public static QuoteConfig getInstance() {
		QuoteSimpleInitPacket init = QuoteSimpleInitPacket.getInstance();
		// A new wrapper over the current init packet on each call; nothing is cached here.
		return init == null ? null : new QuoteConfig(init);
	}

	/** CRC of the market's code table, 0 if it is not held. */
	public int getMarketCrc(short marketCode) {
		for (SecuCRC crc : initData.getSecuCrcList()) {
			// The first entry of the market wins.
			if (crc.marketType == marketCode) {
				return crc.crc;
			}
		}
		// 0 stands for a market whose table is not held.
		return 0;
	}
}
