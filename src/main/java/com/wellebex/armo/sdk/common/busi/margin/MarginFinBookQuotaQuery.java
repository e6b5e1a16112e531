/*
 * Builds the request packet with function id 710, whose only parameter is the currency. It reads
 * quota balances, the end date and error fields from the inherited dataset. The currency setter
 * uses the add-column, append-row-if-empty, update steps, and each getter returns an empty string
 * when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaQuery extends MarginTradePacket {
	/**
	 * Query function id, applied by both constructors.
	 */
	public final static int FUNC_ID = 710;

	public MarginFinBookQuotaQuery(byte[] sendBuffer) {
		super(sendBuffer);
		setFunctionId(FUNC_ID);
	}

	public MarginFinBookQuotaQuery() {
		super(FUNC_ID);
	}

	/**
	 * <p>
	 * 币种
	 * </p>
	 */
	public void setMoneyType(String param) {
		// The only setter here, so it is the call that creates the single row on an empty dataset.
		if (dataset != null) {
			dataset.addColumn("money_type");
			if ((dataset.getRowCount()) == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", param);
		}
	}

	/**
	 * Returns current_balance as text with no numeric conversion, or "" when the dataset is null.
	 */
	public String getCurrentBalance() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("current_balance");
		}
		return ret;
	}

	/**
	 * <p>
	 * 融资可用余额
	 * </p>
	 */
	public String getEnableBalance() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("enable_balance");
		}
		return ret;
	}

	/**
	 * <p>
	 * 结束日期
	 * </p>
	 */
	public String getEndDate() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("end_date");
		}
		return ret;
	}

	/**
	 * <p>
	 * 返回信息
	 * </p>
	 */
	@Override
	public String getErrorInfo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_info");
		}
		return ret;
	}

	/**
	 * <p>
	 * 返回码
	 * </p>
	 */
	public String getErrorNo() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("error_no");
		}
		return ret;
	}

	/**
	 * <p>
	 * 当前预约融资额度
	 * </p>
	 */
	public String getFinanceCurrentBookedQuota() {
		String ret = "";
		if (dataset != null) {
			ret = dataset.getString("finance_current_booked_quota");
		}
		return ret;
	}
}
