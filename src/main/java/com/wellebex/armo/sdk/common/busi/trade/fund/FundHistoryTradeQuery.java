/*
 * Builds the packet for function 7450, a fund history entrust query, and reads result columns from
 * the same dataset inherited from TradePacket. Setters such as setBeginDate, setEndDate and
 * setRequestNum each write one column when dataset is non-null. They append a row only if the
 * dataset is empty, so every value lands in one row. Getters return the column's string, or an
 * empty string without a dataset. position_str has both a getter and a setter, so a value read
 * from it can be passed back through setPositionStr.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金历史委托查询
 */
public class FundHistoryTradeQuery extends TradePacket {
	/**
	 * Function id attached to every packet of this class by both constructors.
	 */
	public static final int FUNCTION_ID = 7450;

	/**
	 * 创建一个默认的FundHistoryTradeQuery报文.
	 */
	public FundHistoryTradeQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 由报文字节构造
	 */
	public FundHistoryTradeQuery(byte[] buff) {
		super(buff);
		// Called after super(buff), so the id is 7450 once construction ends, whatever the parsing
		// constructor set.
		setFunctionId(FUNCTION_ID);

	}

	/**
	 * Dates are stored as the strings given. Nothing here checks their format or that begin_date
	 * comes before end_date.
	 */
	public void setBeginDate(String value) {
		if (dataset != null) {
			dataset.addColumn("begin_date");
			// Appending only at zero rows keeps one row: if setBeginDate runs first it appends,
			// and setEndDate then reuses that row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", value);
		}
	}

	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", value);
		}
	}

	/**
	 * 委托类别
	 * @param value
	 */
	public void setEntrustType(String value) {
		if (dataset != null) {
			dataset.addColumn("entrust_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_type", value);
		}
	}

	/**
	 * IMEI/ANDROIDID
	 * @param value
	 */
	public void setImeiCode14(String value) {
		// setImeiCode14 writes the imei_code column. The method name and the column name differ,
		// so search by the column when tracing it.
		if (dataset != null) {
			dataset.addColumn("imei_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("imei_code", value);
		}
	}

	/**
	 * Mac地址
	 * @param value
	 */
	@Override
	public void setMacAddr(String value) {
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mac_addr", value);
		}
	}

	/**
	 * 移动设备唯一标识
	 * @param value
	 */
	@Override
	public void setMobileUuid(String value) {
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("mobile_uuid", value);
		}
	}

	@Override
	public void setOpEntrustWay(String value) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", value);
		}
	}

	/**
	 * 终端类型
	 * @param value
	 */
	@Override
	public void setOpStation(String value) {
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_station", value);
		}
	}

	@Override
	public void setPassword(String value) {
		if (dataset != null) {
			// The trading password is kept as a plain string column, the same as every other
			// field.
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("password", value);
		}
	}

	/**
	 * The request count is text, like every field here, for example "50".
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", value);
		}
	}

	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	@Override
	public void setBranchNo(String value) {
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("branch_no", value);
		}
	}

	/**
	 * 出参: 业务标志
	 */
	public String getBusinessFlag() {
		// Reads the same business_flag column that setBusinessFlag writes, so on a request built
		// here it returns the caller's own value.
		if (dataset != null)
			return dataset.getString("business_flag");
		else
			return "";
	}

	/**
	 * 入参: 业务标志
	 * @param value
	 */
	public void setBusinessFlag(String value) {
		if (dataset != null) {
			dataset.addColumn("business_flag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("business_flag", value);
		}
	}

	/**
	 * Overrides the inherited getter to read fund_account from this dataset, with an empty-string
	 * fallback.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	@Override
	public void setFundAccount(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", value);
		}
	}

	public String getFundCode() {
		if (dataset != null)
			return dataset.getString("fund_code");
		else
			return "";
	}

	public void setFundCode(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_code", value);
		}
	}

	public String getFundCompany() {
		if (dataset != null)
			return dataset.getString("fund_company");
		else
			return "";
	}

	public void setFundCompany(String value) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_company", value);
		}
	}

	/**
	 * 出参: position_str
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	/**
	 * 定位串
	 * @param value
	 */
	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", value);
		}
	}

	/**
	 * getAllotDate and getAllotdate read two different columns, allot_date and allotdate. Pick the
	 * one matching the column the dataset actually holds.
	 */
	public String getAllotDate() {
		if (dataset != null)
			return dataset.getString("allot_date");
		else
			return "";
	}

	public String getAllotdate() {
		if (dataset != null)
			return dataset.getString("allotdate");
		else
			return "";
	}

	public String getAllotno() {
		if (dataset != null)
			return dataset.getString("allotno");
		else
			return "";
	}

	/**
	 * From here on, the getters only read columns that no setter in this class writes. They yield
	 * values only when the dataset already holds those columns.
	 */
	public String getBalance() {
		if (dataset != null)
			return dataset.getString("balance");
		else
			return "";
	}

	public String getBflagName() {
		if (dataset != null)
			return dataset.getString("bflag_name");
		else
			return "";
	}

	public String getBonusName() {
		if (dataset != null)
			return dataset.getString("bonus_name");
		else
			return "";
	}

	public String getBonusType() {
		if (dataset != null)
			return dataset.getString("bonus_type");
		else
			return "";
	}

	public String getBusinessName() {
		if (dataset != null)
			return dataset.getString("business_name");
		else
			return "";
	}

	/**
	 * getDate and getTime read columns literally named date and time.
	 */
	public String getDate() {
		if (dataset != null)
			return dataset.getString("date");
		else
			return "";
	}

	public String getDealBalance() {
		if (dataset != null)
			return dataset.getString("deal_balance");
		else
			return "";
	}

	/**
	 * getDealShare and getDealShares read distinct columns, deal_share and deal_shares, and
	 * neither falls back to the other.
	 */
	public String getDealShare() {
		if (dataset != null)
			return dataset.getString("deal_share");
		else
			return "";
	}

	public String getDealShares() {
		if (dataset != null)
			return dataset.getString("deal_shares");
		else
			return "";
	}

	public String getEntrustName() {
		if (dataset != null)
			return dataset.getString("entrust_name");
		else
			return "";
	}

	public String getEntrustNo() {
		if (dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}

	public String getEntrustStatus() {
		if (dataset != null)
			return dataset.getString("entrust_status");
		else
			return "";
	}

	public String getExchangeName() {
		if (dataset != null)
			return dataset.getString("exchange_name");
		else
			return "";
	}

	public String getFareSx() {
		if (dataset != null)
			return dataset.getString("fare_sx");
		else
			return "";
	}

	public String getFundName() {
		if (dataset != null)
			return dataset.getString("fund_name");
		else
			return "";
	}

	/**
	 * getHopeDate reads hope_date, while getHopedate reads the separate column hopedate.
	 */
	public String getHopeDate() {
		if (dataset != null)
			return dataset.getString("hope_date");
		else
			return "";
	}

	public String getHopedate() {
		if (dataset != null)
			return dataset.getString("hopedate");
		else
			return "";
	}

	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getOtherStkacco() {
		if (dataset != null)
			return dataset.getString("other_stkacco");
		else
			return "";
	}

	/**
	 * shares is a separate column from deal_share and deal_shares above.
	 */
	public String getShares() {
		if (dataset != null)
			return dataset.getString("shares");
		else
			return "";
	}

	public String getStatusName() {
		if (dataset != null)
			return dataset.getString("status_name");
		else
			return "";
	}

	public String getTime() {
		if (dataset != null)
			return dataset.getString("time");
		else
			return "";
	}

	/**
	 * The last getter follows the same rule: the trans_code string, or an empty string when
	 * dataset is null.
	 */
	public String getTransCode() {
		if (dataset != null)
			return dataset.getString("trans_code");
		else
			return "";
	}

}
