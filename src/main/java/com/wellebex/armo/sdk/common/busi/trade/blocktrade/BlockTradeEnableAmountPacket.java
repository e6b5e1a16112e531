/*
 * Request and reply for function 7713. The setters fill the request row using the inherited
 * pattern: add the column, append a row if none exists, then write. The getters read amount and
 * balance columns from the reply and return an empty string when there is no dataset. The
 * no-argument constructor builds through TradePacket with 103 and 7713; the byte constructor
 * parses and then sets the function id.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEnableAmountPacket extends TradePacket {
	public static final int FUNCTION_ID = 7713;
	/**
	 * BlockTradeEnableAmountPacket 大宗交易可买卖数量查询请求包
	 */
	public BlockTradeEnableAmountPacket(byte[] cb) {
		// The id is set after super has parsed cb rather than passed up with it.
		super(cb);
		setFunctionId(FUNCTION_ID);
	}
	public BlockTradeEnableAmountPacket() {
		super(FUNCTION_ID);
	}
	

	public void setEntrustProp(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_prop", sValue);
		}
	}

	// 交易所类别
	@Override
	public void setExchangeType(String sValue) { 
		// Replaces TradePacket's deprecated putString setter with the null-checked form that
		// ensures the column and the row first.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", sValue);
		}
	}

	public void setStockAccount(String sValue) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", sValue);
		}
	}

	public void setStockCode(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", sValue);
		}
	}

	public String getEnableAmount() {
		if (dataset != null) {
			return dataset.getString("enable_amount");
		} else {
			return "";
		}
	}
	public String getMaxEnableAmount() {
		if (dataset != null) {
			return dataset.getString("max_enable_amount");
		} else {
			return "";
		}
	}
	public String getMinEnableAmount() {
		if (dataset != null) {
			return dataset.getString("min_enable_amount");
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
	public String getUnitName() {
		if (dataset != null) {
			return dataset.getString("unit_name");
		} else {
			return "";
		}
	}
}
