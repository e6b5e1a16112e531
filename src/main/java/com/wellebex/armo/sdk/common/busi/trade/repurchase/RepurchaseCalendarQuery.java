/*
 * Models the function 28539 query. setContractId, setExchangeType and setSrpKind write into one
 * table record, and the getters read returned fields such as date_back, in_balance and
 * srp_contract_status. Each accessor checks the inherited table for null first: setters then do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 质押式合约到期情况查询
 */
public class RepurchaseCalendarQuery extends TradePacket {

	/**
	 * Constant used by both constructors, either directly in super(functionId) or through
	 * setFunctionId after super(buffer).
	 */
	public static final int functionId = 28539;

	public RepurchaseCalendarQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public RepurchaseCalendarQuery() {
		super(functionId);
	}

	/**
	 * 合约编号
	 */
	public void setContractId(String value) {
		if (table != null) {
			table.selectField("contract_id");
			// Appends only for the first write on an empty table, so the three setters share one
			// record.
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("contract_id", value);
		}
	}


	/**
	 * 交易类别
	 */
	@Override
	public void setExchangeType(String value) {
		// Overrides the base setter to write exchange_type into this packet's table.
		if (table != null) {
			table.selectField("exchange_type");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("exchange_type", value);
		}
	}


	/**
	 * 质押式回购业务类型
	 */
	public void setSrpKind(String value) {
		if (table != null) {
			table.selectField("srp_kind");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("srp_kind", value);
		}
	}


	/**
	 * 合约编号
	 */
	public String getContractId() {
		return table != null ? table.getString("contract_id") : "";
	}	

	/**
	 * 到期日期
	 */
	public String getDateBack() {
		return table != null ? table.getString("date_back") : "";
	}	

	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		return table != null ? table.getString("entrust_amount") : "";
	}	

	/**
	 * 委托金额
	 */
	public String getEntrustBalance() {
		// Amounts such as entrust_balance, in_balance and out_balance come back as unparsed
		// strings.
		return table != null ? table.getString("entrust_balance") : "";
	}	

	/**
	 * 交易类别
	 */
	public String getExchangeType() {
		return table != null ? table.getString("exchange_type") : "";
	}	

	/**
	 * 转入金额
	 */
	public String getInBalance() {
		return table != null ? table.getString("in_balance") : "";
	}	

	/**
	 * 关联合约编号
	 */
	public String getJoinContractId() {
		return table != null ? table.getString("join_contract_id") : "";
	}	

	/**
	 * 转出金额
	 */
	public String getOutBalance() {
		return table != null ? table.getString("out_balance") : "";
	}	

	/**
	 * 原因
	 */
	public String getReason() {
		return table != null ? table.getString("reason") : "";
	}	

	/**
	 * 质押合约状态
	 */
	public String getSrpContractStatus() {
		// The status is returned as the raw field string; this class maps no codes.
		return table != null ? table.getString("srp_contract_status") : "";
	}	

	/**
	 * 证券代码
	 */
	public String getStockCode() {
		return table != null ? table.getString("stock_code") : "";
	}	

	/**
	 * 证券名称
	 */
	public String getStockName() {
		return table != null ? table.getString("stock_name") : "";
	}	
}
