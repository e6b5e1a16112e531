/*
 * Builds a packet with function id 10076 and reads its reply through the inherited dataset.
 * Setters add their column, create the first row when the dataset has none, and write the string
 * into it. Getters return the column's string, or an empty string when there is no dataset. Only
 * allot_no, entrust_date, position_str, prod_account, prod_code, prodta_no and prod_type are both
 * written and read here. query_mode, query_type, request_num, sort_direction and the two en_
 * columns have no getters.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubEntrustQuery extends  TradePacket
{
	/**
	 * The no-argument constructor gives this id to the superclass, and the byte-array constructor
	 * sets it again on packets built from bytes.
	 */
	public static final int FUNCTION_ID = 10076;

	public FinanceSecuSubEntrustQuery(byte[] abyte0)
	{
		super(abyte0);
		// This must follow the super call. It overwrites whatever function id the byte-based
		// construction left, so the packet carries FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	public FinanceSecuSubEntrustQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * With no rows yet, the first setter appends one, and later setters see a count of 1 and write
	 * into that same row. Example: setAllotNo("A") then setProdCode("P") gives one row holding
	 * both columns. With a null dataset the call does nothing.
	 */
	public void setAllotNo(String s) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", s);
		}
	}

	/**
	 * en_business_flag is only written; getBusinessFlag reads the separate column business_flag.
	 */
	public void setEnBusinessFlag(String s) {
		if (dataset != null) {
			dataset.addColumn("en_business_flag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_business_flag", s);
		}
	}

	/**
	 * en_entrust_status is only written; getEntrustStatus reads entrust_status.
	 */
	public void setEnEntrustStatus(String s) {
		if (dataset != null) {
			dataset.addColumn("en_entrust_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_entrust_status", s);
		}
	}

	public void setEntrustDate(String s) {
		if (dataset != null) {
			dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_date", s);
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

	public void setQueryType(String s) {
		if (dataset != null) {
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_type", s);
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

	public void setSortDirection(String s) {
		if (dataset != null) {
			dataset.addColumn("sort_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("sort_direction", s);
		}
	}

	/**
	 * Every getter has this shape: an empty string when dataset is null, else dataset.getString
	 * for one column. As a result, a missing dataset and an empty field look the same to callers.
	 */
	public String getAgencyNo() {
		if (dataset != null)
			return dataset.getString("agency_no");
		else
			return "";
	}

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

	public String getBusinessFlag() {
		if (dataset != null)
			return dataset.getString("business_flag");
		else
			return "";
	}

	/**
	 * Overrides the inherited getClientId so the value comes from this packet's client_id column,
	 * or an empty string when there is no dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	public String getCurrDate() {
		if (dataset != null)
			return dataset.getString("curr_date");
		else
			return "";
	}

	public String getCurrTime() {
		if (dataset != null)
			return dataset.getString("curr_time");
		else
			return "";
	}

	public String getEntrustAmount() {
		if (dataset != null)
			return dataset.getString("entrust_amount");
		else
			return "";
	}

	public String getEntrustBalance() {
		if (dataset != null)
			return dataset.getString("entrust_balance");
		else
			return "";
	}

	/**
	 * Reads entrust_date, the column setEntrustDate writes, so on a locally built packet it
	 * returns the request value.
	 */
	public String getEntrustDate() {
		if (dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}

	public String getEntrustPrice() {
		if (dataset != null)
			return dataset.getString("entrust_price");
		else
			return "";
	}

	public String getEntrustStatus() {
		if (dataset != null)
			return dataset.getString("entrust_status");
		else
			return "";
	}

	public String getEntrustTime() {
		if (dataset != null)
			return dataset.getString("entrust_time");
		else
			return "";
	}

	public String getForzenAmount() {
		if (dataset != null)
			return dataset.getString("forzen_amount");
		else
			return "";
	}

	public String getFrozenBalance() {
		if (dataset != null)
			return dataset.getString("frozen_balance");
		else
			return "";
	}

	/**
	 * Overrides the inherited getFundAccount to read fund_account from this packet's dataset
	 * instead.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getHopeDate() {
		if (dataset != null)
			return dataset.getString("hope_date");
		else
			return "";
	}

	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getPayKind() {
		if (dataset != null)
			return dataset.getString("pay_kind");
		else
			return "";
	}

	/**
	 * Reads position_str, the same column setPositionStr writes, so a reply's value can be set
	 * unchanged on a following request.
	 */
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

	public String getProdriskFlag() {
		if (dataset != null)
			return dataset.getString("prodrisk_flag");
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

	public String getSwitchProdCode() {
		if (dataset != null)
			return dataset.getString("switch_prod_code");
		else
			return "";
	}

	public String getWithdrawFlag() {
		if (dataset != null)
			return dataset.getString("withdraw_flag");
		else
			return "";
	}


}
