/*
 * Wraps a trade packet with function number 9093 that queries history contracts through named
 * string columns in the dataset inherited from TradePacket. Setters put filters such as a begin
 * and end date, contract numbers, market, stock and paging values into a single row, creating the
 * column before each write and the row only when none exists. Getters read contract-level columns,
 * such as amounts, interest, penalties, statuses and dates, and give back an empty string when the
 * dataset is absent. The byte-array constructor lets the superclass take the buffer and then sets
 * the function number, so a parsed packet always reports 9093.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *  历史合约查询
 */
public class RefinanceLoanHisContractQuery extends TradePacket {

	/** 功能号 */
	public static final int functionId = 9093;

	public RefinanceLoanHisContractQuery(byte[] buff) {
		super(buff);
		setFunctionId(9093);
	}

	public RefinanceLoanHisContractQuery() {
		// Creates an empty packet for function 9093 with no columns until a setter adds one.
		super(9093);
	}

	/** 起始日期
	 */
	public void setBeginDate(String begin_date) {
		// With no dataset the date is discarded without any signal to the caller.
		if (dataset == null) return;
		dataset.addColumn("begin_date");
		// Only the first setter call appends a row; setBeginDate then setEndDate gives one row
		// holding both columns, not two rows.
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// The date goes in as raw text; no format or ordering against end_date is checked here.
		dataset.updateString("begin_date", begin_date);
	}

	/** 合约编号
	 */
	public void setCompactId(String compact_id) {
		if (dataset == null) return;
		dataset.addColumn("compact_id");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// Writes into compact_id, the same column getCompactId reads.
		dataset.updateString("compact_id", compact_id);
	}

	/** 证金合约编号
	 */
	public void setCsfcCompactId(String csfc_compact_id) {
		if (dataset == null) return;
		dataset.addColumn("csfc_compact_id");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// A separate column from compact_id, so both contract numbers can be set on the same row.
		dataset.updateString("csfc_compact_id", csfc_compact_id);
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
		// Overrides the TradePacket setter, so a base-type reference also writes exchange_type
		// here.
		if (dataset.getRowCount() == 0) dataset.appendRow();
		dataset.updateString("exchange_type", exchange_type);
	}

	/** 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset == null) return;
		dataset.addColumn("position_str");
		if (dataset.getRowCount() == 0) dataset.appendRow();
		// Position string used with setRequestNum for paging, both written as plain text into the
		// shared row.
		dataset.updateString("position_str", position_str);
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
		// The record count is stored as a string and not validated, so "abc" would be written just
		// as "20" would.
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
		// An absent dataset yields an empty string rather than null, the same as for an empty
		// column.
		if (dataset == null) return "";
		// No setter writes agreement_id, so this reads data the packet already held, such as the
		// buffer given to the constructor.
		return dataset.getString("agreement_id");
	}

	/** 费用
	 */
	public String getBalanceFare() {
		if (dataset == null) return "";
		return dataset.getString("balance_fare");
	}

	/** 营业部代码
	 */
	public String getBranchNo() {
		if (dataset == null) return "";
		return dataset.getString("branch_no");
	}

	/** 业务日期
	 */
	public String getBusinessDate() {
		if (dataset == null) return "";
		return dataset.getString("business_date");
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
		if (dataset == null) return "";
		// Overrides TradePacket's getter, so client_id is read from this dataset even through a
		// base-type reference.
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
		// Reads the column setCompactId writes, so the filter value and the returned contract
		// number share one name.
		return dataset.getString("compact_id");
	}

	/** 合约状态
	 */
	public String getCompactStatus() {
		if (dataset == null) return "";
		// compact_status is a different column from refcompact_status, which getRefcompactStatus
		// reads.
		return dataset.getString("compact_status");
	}

	/** 证金合约编号
	 */
	public String getCsfcCompactId() {
		if (dataset == null) return "";
		return dataset.getString("csfc_compact_id");
	}

	/** 展期数量
	 */
	public String getDelayLendAmount() {
		if (dataset == null) return "";
		return dataset.getString("delay_lend_amount");
	}

	/** 委托编号
	 */
	public String getEntrustNo() {
		if (dataset == null) return "";
		return dataset.getString("entrust_no");
	}

	/** 交易市场
	 */
	public String getExchangeType() {
		if (dataset == null) return "";
		return dataset.getString("exchange_type");
	}

	/** 到期日期
	 */
	public String getExpireDate() {
		if (dataset == null) return "";
		return dataset.getString("expire_date");
	}

	/** 到期归还数量
	 */
	public String getExpirePaidupAmount() {
		if (dataset == null) return "";
		// Amounts, balances and interest are returned as text, so callers must parse them before
		// any sum such as principal plus interest.
		return dataset.getString("expire_paidup_amount");
	}

	/** 到期归还金额
	 */
	public String getExpirePaidupBalance() {
		if (dataset == null) return "";
		return dataset.getString("expire_paidup_balance");
	}

	/** 到期归还利息
	 */
	public String getExpirePaidupInterest() {
		if (dataset == null) return "";
		return dataset.getString("expire_paidup_interest");
	}

	/** 资金帐号
	 */
	@Override
	public String getFundAccount() {
		if (dataset == null) return "";
		// Overrides the TradePacket getter for fund_account in the same way as getClientId.
		return dataset.getString("fund_account");
	}

	/** 发生日期
	 */
	public String getInitDate() {
		if (dataset == null) return "";
		return dataset.getString("init_date");
	}

	/** 期初出借数量
	 */
	public String getInitLendAmount() {
		// Same null rule as the other getters, written as a conditional expression.
		return dataset == null ? "" : dataset.getString("init_lend_amount");
	}

	/** 最新价
	 */
	public String getLastPrice() {
		if (dataset == null) return "";
		return dataset.getString("last_price");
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

	/** 原合约编号
	 */
	public String getOrigCompactId() {
		if (dataset == null) return "";
		return dataset.getString("orig_compact_id");
	}

	/** 逾期归还数量
	 */
	public String getOverduePaidupAmount() {
		if (dataset == null) return "";
		return dataset.getString("overdue_paidup_amount");
	}

	/** 逾期归还金额
	 */
	public String getOverduePaidupBalance() {
		if (dataset == null) return "";
		return dataset.getString("overdue_paidup_balance");
	}

	/** 逾期归还利息
	 */
	public String getOverduePaidupInterest() {
		if (dataset == null) return "";
		return dataset.getString("overdue_paidup_interest");
	}

	/** 已还罚息
	 */
	public String getPaidupPenalty() {
		if (dataset == null) return "";
		return dataset.getString("paidup_penalty");
	}

	/** 罚息金额
	 */
	public String getPenaltyBalance() {
		if (dataset == null) return "";
		return dataset.getString("penalty_balance");
	}

	/** 定位串
	 */
	public String getPositionStr() {
		if (dataset == null) return "";
		// position_str is written by setPositionStr and read back here from the same column.
		return dataset.getString("position_str");
	}

	/** 展期状态
	 */
	public String getPostponeStatus() {
		if (dataset == null) return "";
		return dataset.getString("postpone_status");
	}

	/** 提前了结状态
	 */
	public String getPreendStatus() {
		if (dataset == null) return "";
		return dataset.getString("preend_status");
	}

	/** 预计罚息
	 */
	public String getPreFine() {
		if (dataset == null) return "";
		return dataset.getString("pre_fine");
	}

	/** 预计利息
	 */
	public String getPreInterest() {
		if (dataset == null) return "";
		return dataset.getString("pre_interest");
	}

	/** 应收罚息
	 */
	public String getReceivablePenalty() {
		if (dataset == null) return "";
		return dataset.getString("receivable_penalty");
	}

	/** 基准利率
	 */
	public String getRefbaseRate() {
		if (dataset == null) return "";
		// The base rate comes back as a string with no numeric conversion.
		return dataset.getString("refbase_rate");
	}

	/** 合约状态
	 */
	public String getRefcompactStatus() {
		if (dataset == null) return "";
		return dataset.getString("refcompact_status");
	}

	/** 合约类型
	 */
	public String getRefcompactType() {
		if (dataset == null) return "";
		return dataset.getString("refcompact_type");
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

	/** 有效日期
	 */
	public String getValidDate() {
		if (dataset == null) return "";
		// Last getter; it follows the same rule as the rest and returns "" only when the dataset
		// is null.
		return dataset.getString("valid_date");
	}
}
