/*
 * Builds and reads a trade packet for function 7786 that queries repurchase contracts. Setters
 * write request fields and getters read result fields, all through the inherited dataset as named
 * string columns. Each setter adds its column, creates a row only when the dataset has none, then
 * stores the value, so a chain of setters fills one shared row instead of adding a row each. Every
 * accessor first checks dataset for null: setters then do nothing and getters return an empty
 * string. All values, including dates, amounts and ratios, travel as strings, so callers parse and
 * format them.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseHetongQuery extends TradePacket
{
	/**
	 * Public id for this packet type; both constructors pass the literal 7786 rather than this
	 * constant, so the three must be changed together.
	 */
	public final static int FUNCTION_ID = 7786;

	public RepurchaseHetongQuery(byte[] buffer)
	{
		// The parent takes in the raw bytes first; the id is assigned only afterwards, so a packet
		// built from a buffer ends up tagged 7786 for this query type.
		super(buffer);
		setFunctionId(7786);
	}
	/**
	 * <b> RepurchaseHetongQuery </b>
	 * </p>默认构造函数
	 * </p>
	 */
	public RepurchaseHetongQuery()
	{
		// Empty packet for building a request; the parent receives 7786 directly as its function
		// id.
		super(7786);
	}
	/**起始日期**/
	public void setBackBeginDate(String backBeginDate)
	{

		// When dataset is null the value is dropped without any error, so the caller gets no sign
		// that nothing was stored.
		if(dataset != null){
			// The column is added on each call, before the write that uses it; repeated calls for
			// the same field run addColumn again.
			dataset.addColumn("back_begin_date");
			// Example: on an empty dataset the first setter sees a row count of 0 and appends one
			// row; a later setEndDate sees 1 and appends nothing, so both dates go into the same
			// single row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("back_begin_date",backBeginDate);
		}
	}

	/**终止日期**/
	public void setBackEndDate(String backEndDate)
	{

		if(dataset != null){
			dataset.addColumn("back_end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("back_end_date",backEndDate);
		}
	}

	/**起始日期**/
	public void setBeginDate(String beginDate)
	{

		if(dataset != null){
			dataset.addColumn("begin_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date",beginDate);
		}
	}

	/**合同号**/
	public void setContractId(String contractId)
	{

		// Writes contract_id, the same column getContractId reads, so on one instance the request
		// value and the result value share a column name.
		if(dataset != null){
			dataset.addColumn("contract_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("contract_id",contractId);
		}
	}

	/**终止日期**/
	public void setEndDate(String endDate)
	{

		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date",endDate);
		}
	}

	/**交易市场**/
	@Override
	public void setExchangeType(String exchangeType)
	{
		// Replaces the parent's version so exchange_type is written as a column of this packet's
		// dataset, in the same add-column, ensure-row, write order as the other setters.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
			dataset.appendRow();
			dataset.updateString("exchange_type",exchangeType);
		}
	}

	/**关联合同编号**/
	public void setJoinContractId(String joinContractId)
	{

		if(dataset != null){
			dataset.addColumn("join_contract_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("join_contract_id",joinContractId);
		}
	}

	/**定位串**/
	public void setPositionStr(String positionStr)
	{

		if(dataset != null){
			// Shares the position_str column with getPositionStr on the same instance.
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",positionStr);
		}
	}

	/**查询类型**/
	public void setQueryType(String queryType)
	{

		if(dataset != null){
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_type",queryType);
		}
	}

	/**请求个数**/
	public void setRequestNum(String requestNum)
	{

		// Taken as a string, so a count such as 50 is passed as "50"; no numeric check is made
		// here.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",requestNum);
		}
	}

	/**回购品种**/
	public void setSrpKind(String srpKind)
	{

		if(dataset != null){
			dataset.addColumn("srp_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("srp_kind",srpKind);
		}
	}

	/**股东代码**/
	public void setStockAccount(String stockAccount)
	{

		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account",stockAccount);
		}
	}

	/**担保品执行价格**/
	public String getAssurePrice()
	{
		// Returns an empty string rather than null when dataset is null; otherwise the value comes
		// straight from getString on assure_price, with no parsing.
		return dataset == null ? "" : this.dataset.getString("assure_price");
	}

	/**担保比例**/
	public String getAssureRatio()
	{
		return dataset == null ? "" : this.dataset.getString("assure_ratio");
	}

	/**可用质押率**/
	public String getAvMarginRatio()
	{
		return dataset == null ? "" : this.dataset.getString("av_margin_ratio");
	}

	/**待回购余额**/
	public String getBackBalance()
	{
		return dataset == null ? "" : this.dataset.getString("back_balance");
	}

	/**配股金额**/
	public String getBonusAmount()
	{
		return dataset == null ? "" : this.dataset.getString("bonus_amount");
	}

	/**配股余额**/
	public String getBonusBalance()
	{
		return dataset == null ? "" : this.dataset.getString("bonus_balance");
	}

	/**部门编号**/
	public String getBranchNo()
	{
		return dataset == null ? "" : this.dataset.getString("branch_no");
	}

	/**客户编号**/
	@Override
	public String getClientId()
	{
		// Overrides the parent's getter so client_id is read from this packet's dataset, with the
		// same empty-string result when dataset is null.
		return dataset == null ? "" : this.dataset.getString("client_id");
	}

	/**合同号**/
	public String getContractId()
	{
		return dataset == null ? "" : this.dataset.getString("contract_id");
	}

	/**合同期限**/
	public String getContractTerm()
	{
		return dataset == null ? "" : this.dataset.getString("contract_term");
	}

	/**购回日期**/
	public String getDateBack()
	{
		return dataset == null ? "" : this.dataset.getString("date_back");
	}

	/**委托数量**/
	public String getEntrustAmount()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_amount");
	}

	/**委托余额**/
	public String getEntrustBalance()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_balance");
	}

	/**交易日期**/
	public String getEntrustDate()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_date");
	}

	/**交易市场**/
	public String getExchangeType()
	{
		return dataset == null ? "" : this.dataset.getString("exchange_type");
	}

	/**高管标识**/
	public String getExecutivesFlag()
	{
		return dataset == null ? "" : this.dataset.getString("executives_flag");
	}

	/**到期年化收益率**/
	public String getExpireYearRate()
	{
		return dataset == null ? "" : this.dataset.getString("expire_year_rate");
	}

	/**费用金额**/
	public String getFareBalance()
	{
		return dataset == null ? "" : this.dataset.getString("fare_balance");
	}

	/**资金帐号**/
	@Override
	public String getFundAccount()
	{
		// Like getClientId, replaces the parent's version and reads fund_account from the dataset.
		return dataset == null ? "" : this.dataset.getString("fund_account");
	}

	/**出资人名称**/
	public String getFunderName()
	{
		return dataset == null ? "" : this.dataset.getString("funder_name");
	}

	/**出资人代码**/
	public String getFunderNo()
	{
		return dataset == null ? "" : this.dataset.getString("funder_no");
	}

	/**融资金用途**/
	public String getFundUsage()
	{
		return dataset == null ? "" : this.dataset.getString("fund_usage");
	}

	/**回购开始日**/
	public String getInitDate()
	{
		// Dates such as init_date, date_back and real_date_back are plain strings in whatever form
		// the dataset holds.
		return dataset == null ? "" : this.dataset.getString("init_date");
	}

	/**结息截止日期**/
	public String getInterestDate()
	{
		return dataset == null ? "" : this.dataset.getString("interest_date");
	}

	/**关联合同编号**/
	public String getJoinContractId()
	{
		return dataset == null ? "" : this.dataset.getString("join_contract_id");
	}

	/**解锁触发日期**/
	public String getLiftDate()
	{
		return dataset == null ? "" : this.dataset.getString("lift_date");
	}

	/**限售股原始数量**/
	public String getLimitOrigValue()
	{
		return dataset == null ? "" : this.dataset.getString("limit_orig_value");
	}

	/**限售股转让价(元/股)**/
	public String getLimitTransferPrice()
	{
		return dataset == null ? "" : this.dataset.getString("limit_transfer_price");
	}

	/**警戒质押率**/
	public String getMarginAlertRatio()
	{
		// Each margin ratio column (alert, focus, treat) comes back as its own string; comparing
		// them requires parsing by the caller.
		return dataset == null ? "" : this.dataset.getString("margin_alert_ratio");
	}

	/**关注质押率**/
	public String getMarginFocusRatio()
	{
		return dataset == null ? "" : this.dataset.getString("margin_focus_ratio");
	}

	/**处置质押率**/
	public String getMarginTreatRatio()
	{
		return dataset == null ? "" : this.dataset.getString("margin_treat_ratio");
	}

	/**证券市值**/
	public String getMarketValue()
	{
		return dataset == null ? "" : this.dataset.getString("market_value");
	}

	/**纸面合同标识**/
	public String getPapercontId()
	{
		return dataset == null ? "" : this.dataset.getString("papercont_id");
	}

	/**债权人名称**/
	public String getPledgeeName()
	{
		return dataset == null ? "" : this.dataset.getString("pledgee_name");
	}

	/**定位串**/
	public String getPositionStr()
	{
		return dataset == null ? "" : this.dataset.getString("position_str");
	}

	/**交易盈亏**/
	public String getProfit()
	{
		return dataset == null ? "" : this.dataset.getString("profit");
	}

	/**计息方式**/
	public String getRateMode()
	{
		return dataset == null ? "" : this.dataset.getString("rate_mode");
	}

	/**购回金额**/
	public String getRealBackBalance()
	{
		return dataset == null ? "" : this.dataset.getString("real_back_balance");
	}

	/**实际购回日期**/
	public String getRealDateBack()
	{
		return dataset == null ? "" : this.dataset.getString("real_date_back");
	}

	/**实际年化收益率**/
	public String getRealYearRate()
	{
		return dataset == null ? "" : this.dataset.getString("real_year_rate");
	}

	/**开仓保证金余额**/
	public String getReCashBalance()
	{
		return dataset == null ? "" : this.dataset.getString("re_cash_balance");
	}

	/**开仓市值**/
	public String getReMarketValue()
	{
		return dataset == null ? "" : this.dataset.getString("re_market_value");
	}

	/**已还款余额**/
	public String getRepaidBalance()
	{
		return dataset == null ? "" : this.dataset.getString("repaid_balance");
	}

	/**申报合同编号**/
	public String getReportId()
	{
		return dataset == null ? "" : this.dataset.getString("report_id");
	}

	/**已结息息费**/
	public String getSettleInterest()
	{
		return dataset == null ? "" : this.dataset.getString("settle_interest");
	}

	/**应计息打包费**/
	public String getSettleUnreInterest()
	{
		// settle_unre_interest and settle_unre_penalty are read as delivered; nothing here adds
		// them to the other interest columns.
		return dataset == null ? "" : this.dataset.getString("settle_unre_interest");
	}

	/**应计罚息**/
	public String getSettleUnrePenalty()
	{
		return dataset == null ? "" : this.dataset.getString("settle_unre_penalty");
	}

	/**申报方式**/
	public String getSrpApplyType()
	{
		return dataset == null ? "" : this.dataset.getString("srp_apply_type");
	}

	/**合同状态**/
	public String getSrpContractStatus()
	{
		return dataset == null ? "" : this.dataset.getString("srp_contract_status");
	}

	/**合同类型**/
	public String getSrpContractType()
	{
		return dataset == null ? "" : this.dataset.getString("srp_contract_type");
	}

	/**回购品种**/
	public String getSrpKind()
	{
		return dataset == null ? "" : this.dataset.getString("srp_kind");
	}

	/**回购品种名称**/
	public String getSrpKindName()
	{
		return dataset == null ? "" : this.dataset.getString("srp_kind_name");
	}

	/**合同状态名称**/
	public String getStatusName()
	{
		return dataset == null ? "" : this.dataset.getString("status_name");
	}

	/**股东代码**/
	public String getStockAccount()
	{
		return dataset == null ? "" : this.dataset.getString("stock_account");
	}

	/**证券代码**/
	public String getStockCode()
	{
		// This class has no setter for stock_code, so here it is only read from the result.
		return dataset == null ? "" : this.dataset.getString("stock_code");
	}

	/**证券名称**/
	public String getStockName()
	{
		return dataset == null ? "" : this.dataset.getString("stock_name");
	}

	/**证券属性**/
	public String getStockProperty()
	{
		return dataset == null ? "" : this.dataset.getString("stock_property");
	}

	/**总部回购合计数量**/
	public String getSumBackAmount()
	{
		return dataset == null ? "" : this.dataset.getString("sum_back_amount");
	}

	/**总部"待回购数量"**/
	public String getSumBackBalance()
	{
		// Read as is; this class does not total rows itself, so any sum comes from the returned
		// column.
		return dataset == null ? "" : this.dataset.getString("sum_back_balance");
	}

	/**剩余数量**/
	public String getSurplusAmount()
	{
		return dataset == null ? "" : this.dataset.getString("surplus_amount");
	}

	/**剩余的配股余额**/
	public String getSurplusBonusBalance()
	{
		return dataset == null ? "" : this.dataset.getString("surplus_bonus_balance");
	}

	/**剩余天数**/
	public String getSurplusTerm()
	{
		return dataset == null ? "" : this.dataset.getString("surplus_term");
	}

	/**合计待购回余额**/
	public String getTotalBackBalance()
	{
		return dataset == null ? "" : this.dataset.getString("total_back_balance");
	}

	/**结算方式名称**/
	public String getTypeName()
	{
		return dataset == null ? "" : this.dataset.getString("type_name");
	}

	/**未结息息费**/
	public String getUnsettleInterest()
	{
		return dataset == null ? "" : this.dataset.getString("unsettle_interest");
	}

	/**未结息罚息**/
	public String getUnsettlePenalty()
	{
		// Last result column; a new result field is added by copying this null-checked getString
		// form with its own column name.
		return dataset == null ? "" : this.dataset.getString("unsettle_penalty");
	}
}
