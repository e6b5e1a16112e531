/*
 * Wraps a trade packet with function number 9055 whose entrust-query fields are named string
 * columns in the dataset inherited from TradePacket. Setters write request values into one row,
 * adding the column and, when the dataset has no rows yet, the row itself. Getters read named
 * columns back and return an empty string when there is no dataset. Every value is a String,
 * including amounts, rates and the record count, so callers do their own parsing. The byte-array
 * constructor hands the buffer to the superclass and then forces the function number; the
 * no-argument constructor passes it to the superclass directly.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *  融资委托查询
 */
public class RefinanceLoanEntrustQuery extends TradePacket {

	/** 功能号 */
	public static final int functionId = 9055;

	public RefinanceLoanEntrustQuery(byte[] buff) {
		super(buff);
		setFunctionId(9055);
	}

	public RefinanceLoanEntrustQuery() {
		// Builds an empty packet by giving the function number to TradePacket; no dataset columns
		// exist until a setter adds them.
		super(9055);
	}

	/** 操作类型
	 */
	public void setActionIn(String action_in) {
		// A missing dataset makes every setter a silent no-op, so nothing tells the caller the
		// value was dropped.
		if (dataset == null) return;
		// The column is added first because updateString addresses the value by column name.
		dataset.addColumn("action_in");
		// A row is appended only when none exists, so successive setters share one row:
		// setActionIn appends (count 0 to 1) and writes, then setEntrustNo finds count 1 and
		// writes into that same row.
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("action_in", action_in);
	}

	/** 委托编号
	 */
	public void setEntrustNo(String entrust_no) {
		if (dataset == null) return;
		dataset.addColumn("entrust_no");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("entrust_no", entrust_no);
	}

	/** 交易市场
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset == null) return;
		dataset.addColumn("exchange_type");
		// Overrides the TradePacket setter, so code holding this object as a TradePacket also
		// writes exchange_type through this column path.
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("exchange_type", exchange_type);
	}

	/** 委托类型
	 */
	public void setOrderType(String order_type) {
		if (dataset == null) return;
		dataset.addColumn("order_type");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("order_type", order_type);
	}

	/** 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset == null) return;
		dataset.addColumn("position_str");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// The positioning string is written as given; no check for empty or null is made here.
		dataset.updateString("position_str", position_str);
	}

	/** 查询类型
	 */
	public void setQueryType(String query_type) {
		if (dataset == null) return;
		dataset.addColumn("query_type");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("query_type", query_type);
	}

	/** 业务代码
	 */
	public void setRefbusiCode(String refbusi_code) {
		if (dataset == null) return;
		dataset.addColumn("refbusi_code");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("refbusi_code", refbusi_code);
	}

	/** 期限
	 */
	public void setRefTerm(String ref_term) {
		if (dataset == null) return;
		dataset.addColumn("ref_term");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("ref_term", ref_term);
	}

	/** 请求记录数
	 */
	public void setRequestNum(String request_num) {
		if (dataset == null) return;
		dataset.addColumn("request_num");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// The record count is stored as text, for example "50", and is not checked to be numeric.
		dataset.updateString("request_num", request_num);
	}

	/** 股东代码
	 */
	public void setStockAccount(String stock_account) {
		if (dataset == null) return;
		dataset.addColumn("stock_account");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("stock_account", stock_account);
	}

	/** 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset == null) return;
		dataset.addColumn("stock_code");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("stock_code", stock_code);
	}

	/** 协议号
	 */
	public String getAgreementId() {
		// Getters return an empty string when there is no dataset, so callers cannot tell a
		// missing dataset from an empty column value.
		if (dataset == null) return "";
		// No setter here writes agreement_id, so its value can only come from data the packet
		// already holds, such as the buffer given to the constructor.
		return dataset.getString("agreement_id");
	}

	/** 配号
	 */
	public String getAllotNo() {
		if (dataset == null) return "";
		return dataset.getString("allot_no");
	}

	/** 营业部代码
	 */
	public String getBranchNo() {
		if (dataset == null) return "";
		return dataset.getString("branch_no");
	}

	/** 成交数量
	 */
	public String getBusinessAmount() {
		if (dataset == null) return "";
		return dataset.getString("business_amount");
	}

	/** 成交金额
	 */
	public String getBusinessBalance() {
		if (dataset == null) return "";
		return dataset.getString("business_balance");
	}

	/** 成交利率
	 */
	public String getBusinessRefRate() {
		if (dataset == null) return "";
		return dataset.getString("business_ref_rate");
	}

	/** 撤单标志
	 */
	public String getCancelFlag() {
		if (dataset == null) return "";
		return dataset.getString("cancel_flag");
	}

	/** 约定编号
	 */
	public String getCbpconferId() {
		if (dataset == null) return "";
		return dataset.getString("cbpconfer_id");
	}

	/** 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides TradePacket's getClientId, so callers using the base type read client_id from
		// this dataset instead.
		if (dataset == null) return "";
		return dataset.getString("client_id");
	}

	/** 当前日期
	 */
	public String getCurrDate() {
		if (dataset == null) return "";
		return dataset.getString("curr_date");
	}

	/** 当前时间
	 */
	public String getCurrTime() {
		if (dataset == null) return "";
		return dataset.getString("curr_time");
	}

	public String getEnRefTerm() {
		if (dataset == null) return "";
		// Reads en_ref_term, a column separate from the ref_term column that setRefTerm and
		// getRefTerm use.
		return dataset.getString("en_ref_term");
	}

	/** 委托数量
	 */
	public String getEntrustAmount() {
		if (dataset == null) return "";
		return dataset.getString("entrust_amount");
	}

	/** 委托金额
	 */
	public String getEntrustBalance() {
		if (dataset == null) return "";
		return dataset.getString("entrust_balance");
	}

	/** 委托编号
	 */
	public String getEntrustNo() {
		if (dataset == null) return "";
		// Reads the same entrust_no column that setEntrustNo writes.
		return dataset.getString("entrust_no");
	}

	/** 委托利率
	 */
	public String getEntrustRefRate() {
		if (dataset == null) return "";
		return dataset.getString("entrust_ref_rate");
	}

	/** 交易市场
	 */
	public String getExchangeType() {
		if (dataset == null) return "";
		return dataset.getString("exchange_type");
	}

	/** 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the TradePacket getter, so fund_account is read from this dataset even through
		// a base-type reference.
		if (dataset == null) return "";
		return dataset.getString("fund_account");
	}

	/** 发生日期
	 */
	public String getInitDate() {
		if (dataset == null) return "";
		return dataset.getString("init_date");
	}

	/** 币种
	 */
	public String getMoneyType() {
		if (dataset == null) return "";
		return dataset.getString("money_type");
	}

	/** 操作营业部
	 */
	public String getOpBranchNo() {
		// Same null handling as the other getters, written as a conditional expression.
		return dataset == null ? "" : dataset.getString("op_branch_no");
	}

	/** 委托方式
	 */
	public String getOpEntrustWay() {
		if (dataset == null) return "";
		return dataset.getString("op_entrust_way");
	}

	/** 对手方席位代码
	 */
	public String getOppoSeatno() {
		if (dataset == null) return "";
		return dataset.getString("oppo_seatno");
	}

	/** 对方股东代码
	 */
	public String getOppoStkaccount() {
		if (dataset == null) return "";
		return dataset.getString("oppo_stkaccount");
	}

	/** 操作站点（终端）
	 */
	public String getOpStation() {
		if (dataset == null) return "";
		return dataset.getString("op_station");
	}

	/** 原委托编号
	 */
	public String getOrigEntrustNo() {
		if (dataset == null) return "";
		return dataset.getString("orig_entrust_no");
	}

	/** 原业务代码
	 */
	public String getOrigRefbusiCode() {
		if (dataset == null) return "";
		return dataset.getString("orig_refbusi_code");
	}

	/** 定位串
	 */
	public String getPositionStr() {
		if (dataset == null) return "";
		// position_str is both written by setPositionStr and read here, so one column serves the
		// request and the reply.
		return dataset.getString("position_str");
	}

	/** 提前了结日期
	 */
	public String getPreendDate() {
		if (dataset == null) return "";
		return dataset.getString("preend_date");
	}

	/** 提前了结原因
	 */
	public String getPreendReason() {
		if (dataset == null) return "";
		return dataset.getString("preend_reason");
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

	/** 委托状态
	 */
	public String getRefentrustStatus() {
		if (dataset == null) return "";
		return dataset.getString("refentrust_status");
	}

	/** 委托状态名称
	 */
	public String getRefentrustStatusName() {
		if (dataset == null) return "";
		return dataset.getString("refentrust_status_name");
	}

	/** 期限
	 */
	public String getRefTerm() {
		if (dataset == null) return "";
		return dataset.getString("ref_term");
	}

	/** 备注
	 */
	public String getRemark() {
		if (dataset == null) return "";
		return dataset.getString("remark");
	}

	/** 申报编号
	 */
	public String getReportNo() {
		if (dataset == null) return "";
		return dataset.getString("report_no");
	}

	/** 预约标志
	 */
	public String getReserveFlag() {
		if (dataset == null) return "";
		return dataset.getString("reserve_flag");
	}

	/** 席位代码
	 */
	public String getSeatNo() {
		if (dataset == null) return "";
		return dataset.getString("seat_no");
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

	/** 证券类别
	 */
	public String getStockType() {
		if (dataset == null) return "";
		return dataset.getString("stock_type");
	}

	/** 撤单数量
	 */
	public String getWithdrawAmount() {
		if (dataset == null) return "";
		// Quantities come back as unparsed text like every other field, so callers convert
		// withdraw_amount themselves.
		return dataset.getString("withdraw_amount");
	}
}
