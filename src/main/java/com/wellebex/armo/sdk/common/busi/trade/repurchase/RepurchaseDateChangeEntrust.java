/*
 * Builds the function 7791 packet. Five setters write date_back, exchange_type, join_contract_id,
 * reason and stock_account into the table's single record, and three getters read back_balance,
 * deal_num and expire_year_rate. A null table makes the setters no-ops and the getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 质押式变更购回日期申报
 */
public class RepurchaseDateChangeEntrust extends TradePacket {

	public static final int functionId = 7791;

	/**
	 * Wraps received bytes, then applies this class's function id.
	 */
	public RepurchaseDateChangeEntrust(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public RepurchaseDateChangeEntrust() {
		super(functionId);
	}

	/**
	 * 到期日期
	 */
	public void setDateBack(String value) {
		if (table != null) {
			table.selectField("date_back");
			// Appends only when the table is empty, so the five setters share one record in any
			// call order.
			if (table.getRowCount() == 0) table.appendRecord();
			// The date is stored as given; this method checks no format.
			table.setString("date_back", value);
		}
	}


	/**
	 * 交易类别
	 */
	@Override
	public void setExchangeType(String value) {
		if (table != null) {
			table.selectField("exchange_type");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("exchange_type", value);
		}
	}


	/**
	 * 关联合约编号
	 */
	public void setJoinContractId(String value) {
		if (table != null) {
			table.selectField("join_contract_id");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("join_contract_id", value);
		}
	}


	/**
	 * 原因
	 */
	public void setReason(String value) {
		if (table != null) {
			table.selectField("reason");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("reason", value);
		}
	}


	/**
	 * 股东帐号
	 */
	public void setStockAccount(String value) {
		if (table != null) {
			table.selectField("stock_account");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("stock_account", value);
		}
	}


	/**
	 * 购回金额
	 */
	public String getBackBalance() {
		return table != null ? table.getString("back_balance") : "";
	}	

	/**
	 * 成交编号
	 */
	public String getDealNum() {
		return table != null ? table.getString("deal_num") : "";
	}	

	/**
	 * 到期年收益率
	 */
	public String getExpireYearRate() {
		// The rate is returned as a string, so callers must parse it.
		return table != null ? table.getString("expire_year_rate") : "";
	}	
}
