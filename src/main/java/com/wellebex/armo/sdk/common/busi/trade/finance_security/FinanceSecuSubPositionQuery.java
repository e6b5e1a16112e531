/*
 * Builds a packet with function id 10077 and reads reply columns from the inherited dataset.
 * Setters add their column, append a row only when there are none and write the string, so all
 * request fields share one row. Getters return the column's string, or an empty string when there
 * is no dataset. query_mode and request_num are written but never read here, while fields such as
 * current_amount, enable_amount and cost_price are read but never written.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubPositionQuery extends  TradePacket
{
	/**
	 * The no-argument constructor gives this id to the superclass, and the byte-array constructor
	 * sets it again after building from bytes.
	 */
	public static final int FUNCTION_ID = 10077;

	public FinanceSecuSubPositionQuery(byte[] abyte0)
	{
		super(abyte0);
		// Placed after super(abyte0) so that it replaces any function id produced while the bytes
		// were read.
		setFunctionId(FUNCTION_ID);
	}

	public FinanceSecuSubPositionQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * An example of the shared setter rule: a new packet has 0 rows, so setAllotNo appends one and
	 * writes allot_no there. A later setProdCode finds 1 row and adds its column to that row. With
	 * a null dataset nothing is written and no error is raised.
	 */
	public void setAllotNo(String s) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", s);
		}
	}

	public void setPositionStr(String s) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", s);
		}
	}

	public void setProdAccount(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_account", s);
		}
	}

	public void setProdCode(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", s);
		}
	}

	public void setProdtaNo(String s) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", s);
		}
	}

	public void setProdType(String s) {
		if (dataset != null) {
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", s);
		}
	}

	public void setQueryMode(String s) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", s);
		}
	}

	public void setRequestNum(String s) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", s);
		}
	}

	/**
	 * Getters return an empty string when dataset is null, so an absent dataset looks the same as
	 * an empty field.
	 */
	public String getAllotNo() {
		if (dataset != null)
			return dataset.getString("allot_no");
		else
			return "";
	}

	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	public String getBuyDate() {
		if (dataset != null)
			return dataset.getString("buy_date");
		else
			return "";
	}

	/**
	 * Overrides the inherited getClientId to read client_id from this packet's dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	public String getCostPrice() {
		if (dataset != null)
			return dataset.getString("cost_price");
		else
			return "";
	}

	public String getCurrentAmount() {
		if (dataset != null)
			return dataset.getString("current_amount");
		else
			return "";
	}

	public String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	public String getFrozenAmount() {
		if (dataset != null)
			return dataset.getString("frozen_amount");
		else
			return "";
	}

	/**
	 * Overrides the inherited getFundAccount to read fund_account from this packet's dataset.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	public String getProdAccount() {
		if (dataset != null)
			return dataset.getString("prod_account");
		else
			return "";
	}

	public String getProdCode() {
		if (dataset != null)
			return dataset.getString("prod_code");
		else
			return "";
	}

	public String getProdName() {
		if (dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}

	public String getProdtaNo() {
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	public String getProdType() {
		if (dataset != null)
			return dataset.getString("prod_type");
		else
			return "";
	}

}
