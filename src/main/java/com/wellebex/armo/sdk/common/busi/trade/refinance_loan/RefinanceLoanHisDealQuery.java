/*
 * Wraps a trade packet with function number 28365 that queries historical deal records through
 * named string columns in the dataset inherited from TradePacket. Setters write date range,
 * market, position date and string, record count and stock code into one shared row, adding each
 * column before writing and appending the row only when the dataset is empty. Getters read deal
 * fields such as repaid amounts, interest, penalties and serial numbers, and return an empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *  历史成交查询
 */
public class RefinanceLoanHisDealQuery extends TradePacket {

	/** 功能号 */
	public static final int functionId = 28365;

	public RefinanceLoanHisDealQuery(byte[] buff) {
		super(buff);
		setFunctionId(28365);
	}

	public RefinanceLoanHisDealQuery() {
		// Creates an empty packet for function 28365; columns appear only as setters run.
		super(28365);
	}

	/** 起始日期
	 */
	public void setBeginDate(String begin_date) {
		// Without a dataset the value is silently dropped.
		if (dataset == null) return;
		dataset.addColumn("begin_date");
		// Appends a row only when the count is zero, so setBeginDate then setEndDate both land in
		// the same single row.
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("begin_date", begin_date);
	}

	/** 结束日期
	 */
	public void setEndDate(String end_date) {
		if (dataset == null) return;
		dataset.addColumn("end_date");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("end_date", end_date);
	}

	/** 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset == null) return;
		dataset.addColumn("exchange_type");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// Overrides the TradePacket setter, so base-type callers also write exchange_type here.
		dataset.updateString("exchange_type", exchange_type);
	}

	/** 定位日期
	 */
	public void setPositionDate(String position_date) {
		if (dataset == null) return;
		dataset.addColumn("position_date");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// position_date is its own column, separate from position_str, so both can be set on the
		// same row.
		dataset.updateString("position_date", position_date);
	}

	/** 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset == null) return;
		dataset.addColumn("position_str");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("position_str", position_str);
	}

	/** 请求记录数
	 */
	public void setRequestNum(String request_num) {
		if (dataset == null) return;
		dataset.addColumn("request_num");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// The count is stored as text with no numeric check.
		dataset.updateString("request_num", request_num);
	}

	/** 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset == null) return;
		dataset.addColumn("stock_code");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("stock_code", stock_code);
	}

	/** 成交利率
	 */
	public String getBusinessRefRate() {
		if (dataset == null) return "";
		return dataset.getString("business_ref_rate");
	}

	/** 客户编号
	 */
	@Override
	public String getClientId() {
		// Returns "" when there is no dataset; overriding the base getter means base-type callers
		// read client_id here.
		if (dataset == null) return "";
		return dataset.getString("client_id");
	}

	/** 合约数量
	 */
	public String getCompactAmount() {
		if (dataset == null) return "";
		return dataset.getString("compact_amount");
	}

	/** 合约金额
	 */
	public String getCompactBalance() {
		if (dataset == null) return "";
		return dataset.getString("compact_balance");
	}

	/** 合约编号
	 */
	public String getCompactId() {
		if (dataset == null) return "";
		return dataset.getString("compact_id");
	}

	/** 交易市场
	 */
	public String getExchangeType() {
		if (dataset == null) return "";
		return dataset.getString("exchange_type");
	}

	/** 发生日期
	 */
	public String getInitDate() {
		if (dataset == null) return "";
		return dataset.getString("init_date");
	}

	/** 应付其他费用
	 */
	public String getPayableOtherFare() {
		if (dataset == null) return "";
		return dataset.getString("payable_other_fare");
	}

	/** 应付罚息
	 */
	public String getPayablePenalty() {
		if (dataset == null) return "";
		// Penalty and fee values come back as strings, so callers parse them before any
		// arithmetic.
		return dataset.getString("payable_penalty");
	}

	/** 提前了结日期
	 */
	public String getPreendDate() {
		if (dataset == null) return "";
		return dataset.getString("preend_date");
	}

	/** 预计利息
	 */
	public String getPreInterest() {
		if (dataset == null) return "";
		return dataset.getString("pre_interest");
	}

	/** 业务代码
	 */
	public String getRefbusiCode() {
		if (dataset == null) return "";
		return dataset.getString("refbusi_code");
	}

	/** 业务名称
	 */
	public String getRefbusiName() {
		if (dataset == null) return "";
		return dataset.getString("refbusi_name");
	}

	/** 期限
	 */
	public String getRefTerm() {
		if (dataset == null) return "";
		return dataset.getString("ref_term");
	}

	/** 申报编号
	 */
	public String getReportNo() {
		if (dataset == null) return "";
		return dataset.getString("report_no");
	}

	/** 归还数量
	 */
	public String getReturnAmount() {
		if (dataset == null) return "";
		return dataset.getString("return_amount");
	}

	/** 归还金额
	 */
	public String getReturnBalance() {
		if (dataset == null) return "";
		return dataset.getString("return_balance");
	}

	/** 归还罚息
	 */
	public String getReturnDefaultInterest() {
		if (dataset == null) return "";
		return dataset.getString("return_default_interest");
	}

	/** 归还利息
	 */
	public String getReturnInterest() {
		if (dataset == null) return "";
		return dataset.getString("return_interest");
	}

	/** 席位代码
	 */
	public String getSeatNo() {
		if (dataset == null) return "";
		return dataset.getString("seat_no");
	}

	/** 流水号
	 */
	public String getSerialNo() {
		if (dataset == null) return "";
		// No setter writes serial_no, so it can only come from data the packet already holds.
		return dataset.getString("serial_no");
	}

	/** 股东代码
	 */
	public String getStockAccount() {
		if (dataset == null) return "";
		return dataset.getString("stock_account");
	}

	/** 证券代码
	 */
	public String getStockCode() {
		if (dataset == null) return "";
		return dataset.getString("stock_code");
	}

	/** 证券名称
	 */
	public String getStockName() {
		if (dataset == null) return "";
		return dataset.getString("stock_name");
	}

	/** 有效日期
	 */
	public String getValidDate() {
		if (dataset == null) return "";
		// Last getter; like the others it returns the stored text or "" when the dataset is null.
		return dataset.getString("valid_date");
	}
}
