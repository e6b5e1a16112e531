/*
 * Models the block-trade entrust withdrawal with function id 7715 as a TradePacket. Requests carry
 * entrust_no and exchange_type, written into a single dataset row; the reply's entrust_no is read
 * back. A null dataset makes setters no-ops and the getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗委托撤单
 */
public class BlockTradeWithdrawPacket extends TradePacket {
	public static final int functionId = 7715;
	
	public BlockTradeWithdrawPacket(byte[] buff) {
		super(buff);
		super.setFunctionId(7715);
	}
	
	public BlockTradeWithdrawPacket() {
		super(7715);
	}
	
	/**
	 * 作为请求包参数：委托号
	 * @param data
	 */
	public void setEntrustNo(String data) {
		if (dataset != null) {
			dataset.addColumn("entrust_no");
			// appendRow runs only when the dataset is empty, so both setters share one row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", data);
		}
	}
	
	/**
	 * 作为请求包参数：市场类别
	 * @param data
	 */
	@Override
	public void setExchangeType(String data) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", data);
		}
	}
	
	/**
	 * 获得：委托号
	 * @return
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}
}
