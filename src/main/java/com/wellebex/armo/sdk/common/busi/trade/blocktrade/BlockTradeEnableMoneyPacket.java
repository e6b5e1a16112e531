/*
 * Request and reply for function 7712: setMoneyType fills the request row, and the getters read
 * money_type and enable_balance back, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEnableMoneyPacket extends TradePacket {
	public static final int FUNCTION_ID = 7712;
	/**
	 * BlockTradeEnableMoneyPacket 大宗交易可用资金查询请求包
	 */
	public BlockTradeEnableMoneyPacket(byte[] cb) {
		super(cb);
		setFunctionId(FUNCTION_ID);
	}
	public BlockTradeEnableMoneyPacket() {
		super(FUNCTION_ID);
	}

	// 币种
	public void setMoneyType(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", sValue);
		}
	}
	
	/**
	 * Reads the same money_type column that setMoneyType writes.
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		} else {
			return "";
		}
	}
}
