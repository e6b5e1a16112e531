package com.wellebex.armo.sdk.common.busi.ifs;

import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Base of the IFS (OTC products, 83xxxx functions) trade packets, subsystem 27 as the 84xxxx services.
 */
public class IFSTradePacket extends TradePacket {

	/** The dataset under the name these packets use; kept equal to dataset. */
	protected CommonDataset bizDataset;

	/** Subsystem the gateway routes these packets to. */
	public static final int SUB_SYSTEM_NO = 27;

	/**
	 * 用来解析返回包
	 */
	public IFSTradePacket(byte[] buffer) {
		super(buffer);
		// The parsing path gets no subsystem from super, so it is set here.
		setOperationId(SUB_SYSTEM_NO);
		// bizDataset must be assigned after super has set dataset.
		bizDataset = dataset;
	}

	/**
	 * 用来组装请求包
	 */
	public IFSTradePacket(int functionId) {
		super(SUB_SYSTEM_NO, functionId);
		bizDataset = dataset;
	}

	@Override
	public boolean setContent(byte[] data) {
		boolean parsed = super.setContent(data);
		// Re-read after every parse so that bizDataset follows dataset if the parse replaced it.
		bizDataset = dataset;
		return parsed;
	}
}
