/*
 * Holds the function 9058 query. Six setters fill request fields such as position_str and
 * request_num in the table's single record, and the getters read reply fields by name. Every
 * accessor goes through the inherited table and becomes a no-op, or returns an empty string, when
 * table is null. The setters may be called in any order; only the first one on an empty table
 * appends the record.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资互联网参与业务撤单查询
 */
public class RefinanceLoanWithdrawQuery extends TradePacket {

	/**
	 * Constant handed to the base class; the buffer constructor also applies it through
	 * setFunctionId.
	 */
	public static final int functionId = 9058;

	public RefinanceLoanWithdrawQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(functionId);
	}

	public RefinanceLoanWithdrawQuery() {
		super(functionId);
	}

	/**
	 * 合同编号
	 */
	public void setEntrustNo(String value) {
		if (table != null) {
			table.selectField("entrust_no");
			// A row count of zero means there is no record yet, so one is appended for setString;
			// later setters see a count of one and skip this step.
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("entrust_no", value);
		}
	}


	/**
	 * 交易类别
	 */
	@Override
	public void setExchangeType(String value) {
		// Overrides the base setter so the value goes straight into this packet's table record.
		if (table != null) {
			table.selectField("exchange_type");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("exchange_type", value);
		}
	}


	/**
	 * 定位串
	 */
	public void setPositionStr(String value) {
		// position_str and request_num are both stored as strings; this method does not parse or
		// range-check them.
		if (table != null) {
			table.selectField("position_str");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("position_str", value);
		}
	}


	/**
	 * 请求行数
	 */
	public void setRequestNum(String value) {
		if (table != null) {
			table.selectField("request_num");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("request_num", value);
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
	 * 证券代码
	 */
	public void setStockCode(String value) {
		if (table != null) {
			table.selectField("stock_code");
			if (table.getRowCount() == 0) table.appendRecord();
			table.setString("stock_code", value);
		}
	}


	/**
	 * 配号代码
	 */
	public String getAllotNo() {
		// Getters like this one read reply fields that no setter in this class fills, such as
		// allot_no.
		return table != null ? table.getString("allot_no") : "";
	}	

	/**
	 * 约定号
	 */
	public String getCbpconferId() {
		return table != null ? table.getString("cbpconfer_id") : "";
	}	

	/**
	 * 当前日期
	 */
	public String getCurrDate() {
		return table != null ? table.getString("curr_date") : "";
	}	

	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		return table != null ? table.getString("entrust_amount") : "";
	}	

	/**
	 * 合同编号
	 */
	public String getEntrustNo() {
		return table != null ? table.getString("entrust_no") : "";
	}	

	/**
	 * 交易类别
	 */
	public String getExchangeType() {
		return table != null ? table.getString("exchange_type") : "";
	}	

	/**
	 * 对方席位
	 */
	public String getOppoSeatno() {
		return table != null ? table.getString("oppo_seatno") : "";
	}	

	/**
	 * 对方股东帐号
	 */
	public String getOppoStkaccount() {
		return table != null ? table.getString("oppo_stkaccount") : "";
	}	

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		return table != null ? table.getString("position_str") : "";
	}	

	/**
	 * 融资业务类型
	 */
	public String getRefbusiCode() {
		return table != null ? table.getString("refbusi_code") : "";
	}	

	/**
	 * 融资期限
	 */
	public String getRefTerm() {
		return table != null ? table.getString("ref_term") : "";
	}	

	/**
	 * 席位代码
	 */
	public String getSeatNo() {
		return table != null ? table.getString("seat_no") : "";
	}	

	/**
	 * 股东帐号
	 */
	public String getStockAccount() {
		return table != null ? table.getString("stock_account") : "";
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
