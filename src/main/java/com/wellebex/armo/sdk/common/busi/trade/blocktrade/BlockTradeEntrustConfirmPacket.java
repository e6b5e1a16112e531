/*
 * Request for function 7714, together with its reply fields. Each setter adds its column, appends
 * a row if the dataset is empty and writes the string, so the setters can be called in any order.
 * The getters read entrust_no, batch_no and init_date from a parsed reply and return an empty
 * string when there is no dataset. 7714 reaches the superclass as TradePacket's second argument on
 * the build path and through setFunctionId on the parse path.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BlockTradeEntrustConfirmPacket extends TradePacket {
	public static final int FUNCTION_ID = 7714;
	/**
	 * BlockTradeEntrustConfirmPacket 大宗交易报价请求包
	 */
	public BlockTradeEntrustConfirmPacket(byte[] cb) {
		// Parse path: the id is set after super has read cb.
		super(cb);
		setFunctionId(FUNCTION_ID);
	}
	public BlockTradeEntrustConfirmPacket() {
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
	/**
	 * Price and amount go in as strings; nothing here checks or formats them, so callers pass them
	 * already formatted.
	 */
	public void setEntrustPrice(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", sValue);
		}
	}

	public void setEntrustAmount(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", sValue);
		}
	}
	// 买卖方向
	public void setEntrustBs(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("entrust_bs");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_bs", sValue);
		}
	}
	// 联系人
	public void setRelationName(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("relation_name");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("relation_name", sValue);
		}
	}
	public void setRelationTel(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("relation_tel");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("relation_tel", sValue);
		}
	}
	public void setPropSeatNo(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("prop_seat_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prop_seat_no", sValue);
		}
	}
	// 约定号
	public void setCbpconferId(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("cbpconfer_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cbpconfer_id", sValue);
		}
	}
	// 风险揭示标志
	public void setRiskFlag(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("risk_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("risk_flag", sValue);
		}
	}
	// 批次号
	public void setBatchNo(String sValue) { 
		// batch_no is also read by getBatchNo. On a packet built from a reply it holds the reply's
		// value; on a request being built it holds what was set here.
		if (dataset != null) {
			dataset.addColumn("batch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("batch_no", sValue);
		}
	}
	// 确认标志
	public void setConfirmFlag(String sValue) { 
		if (dataset != null) {
			dataset.addColumn("confirm_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("confirm_flag", sValue);
		}
	}
	
	/**
	 * Returns an empty string, not null, when there is no dataset.
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}
	
	public String getBatchNo() {
		if (dataset != null) {
			return dataset.getString("batch_no");
		} else {
			return "";
		}
	}
	
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}
}
