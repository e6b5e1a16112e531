package com.wellebex.armo.sdk.common.busi.trade.other;

import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Base of the other-market trade packets (bank, futures accounts...), sent to the trade subsystem 103.
 */
public class OtherTradeMarketPacket extends TradePacket {

	/** The dataset under the name these packets use; kept equal to dataset. */
	protected CommonDataset bizDataset;

	/** Subsystem the gateway routes these packets to. */
	public static final int SUB_SYSTEM_NO = 103;

	/**
	 * 用来解析返回包
	 */
	public OtherTradeMarketPacket(byte[] buffer) {
		super(buffer);
		// A parsed reply is given subsystem 103, the same one the request constructor passes.
		setOperationId(SUB_SYSTEM_NO);
		bizDataset = dataset;
	}

	/**
	 * 用来组装请求包
	 */
	public OtherTradeMarketPacket(int functionId) {
		super(SUB_SYSTEM_NO, functionId);
		bizDataset = dataset;
	}

	@Override
	public boolean setContent(byte[] data) {
		boolean parsed = super.setContent(data);
		// Re-pointed after every parse so that bizDataset stays equal to dataset even when the
		// parse installs a new one. Without this, bizDataset would still read the old rows.
		bizDataset = dataset;
		return parsed;
	}
}
