/*
 * Builds and reads a function 7757 packet for historical repurchase contracts. Setters fill a date
 * range, market, account, code and paging fields, and getters return contract details such as
 * ratios, balances, dates and interest as strings. All access goes through the inherited dataset:
 * every setter adds its column, appends a row only when the dataset is empty and writes the value,
 * so request fields collect in one row. A null dataset turns setters into no-ops and makes getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseHisHetongQuery extends TradePacket
{
	/**
	 * Both constructors use the literal 7757, so any change here must be mirrored there.
	 */
	public final static int FUNCTION_ID = 7757;

	public RepurchaseHisHetongQuery(byte[] buffer)
	{
		super(buffer);
		// Assigned after the parent processes the bytes, so a packet built from a buffer still
		// reports 7757.
		setFunctionId(7757);
	}
	/**
	 * <b> RepurchaseHisHetongQuery </b>
	 * </p>默认构造函数
	 * </p>
	 */
	public RepurchaseHisHetongQuery()
	{
		// Used to build a request; the parent gets 7757 as the function id.
		super(7757);
	}
	/**起始日期**/
	public void setBeginDate(String beginDate)
	{

		// With a null dataset the value is dropped without any error or return code.
		if(dataset != null){
			dataset.addColumn("begin_date");
			// Only an empty dataset gets a row, so calling several setters in any order fills the
			// same single row rather than creating one per field.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date",beginDate);
		}
	}

	/**结束日期**/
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
		// Overrides the parent setter so exchange_type lands in this packet's dataset, using the
		// same column, row, value order.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
			dataset.appendRow();
			dataset.updateString("exchange_type",exchangeType);
		}
	}

	/**定位串**/
	public void setPositionStr(String positionStr)
	{

		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",positionStr);
		}
	}

	/**请求个数**/
	public void setRequestNum(String requestNum)
	{

		// request_num is sent as text, for example "100"; nothing here checks that it is numeric.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",requestNum);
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

	/**证券代码**/
	public void setStockCode(String stockCode)
	{

		// Writes the stock_code column that getStockCode reads on the same instance.
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",stockCode);
		}
	}

	/**担保品执行价格**/
	public String getAssurePrice()
	{
		// Returns the raw assure_price text, or an empty string when dataset is null; no number
		// parsing happens here.
		return dataset == null ? "" : this.dataset.getString("assure_price");
	}

	/**担保比例**/
	public String getAssureRatio()
	{
		return dataset == null ? "" : this.dataset.getString("assure_ratio");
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
		// Overrides the parent getter to read client_id from this packet's dataset.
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
		// contract_term is text; any day count must be parsed by the caller.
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

	/**资金帐号**/
	@Override
	public String getFundAccount()
	{
		// Same override pattern as getClientId, for fund_account.
		return dataset == null ? "" : this.dataset.getString("fund_account");
	}

	/**融资金用途**/
	public String getFundUsage()
	{
		return dataset == null ? "" : this.dataset.getString("fund_usage");
	}

	/**回购开始日**/
	public String getInitDate()
	{
		// Dates such as init_date and real_date_back are plain strings in whatever form the
		// dataset holds.
		return dataset == null ? "" : this.dataset.getString("init_date");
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
		// The alert, focus and treat margin ratios are three separate string columns; callers
		// parse them before comparing.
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

	/**纸面合同标识**/
	public String getPapercontId()
	{
		return dataset == null ? "" : this.dataset.getString("papercont_id");
	}

	/**定位串**/
	public String getPositionStr()
	{
		return dataset == null ? "" : this.dataset.getString("position_str");
	}

	/**计息方式**/
	public String getRateMode()
	{
		return dataset == null ? "" : this.dataset.getString("rate_mode");
	}

	/**购回金额**/
	public String getRealBackBalance()
	{
		// Read as delivered; this class does no arithmetic with back_balance or repaid_balance.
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
		// settle_interest and unsettle_interest are separate columns and are not added together
		// here.
		return dataset == null ? "" : this.dataset.getString("settle_interest");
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
		// Totals such as sum_back_amount arrive already in the dataset; this class does not
		// compute them across rows.
		return dataset == null ? "" : this.dataset.getString("sum_back_amount");
	}

	/**总部"待回购数量"**/
	public String getSumBackBalance()
	{
		return dataset == null ? "" : this.dataset.getString("sum_back_balance");
	}

	/**结算方式名称**/
	public String getTypeName()
	{
		return dataset == null ? "" : this.dataset.getString("type_name");
	}

	/**未结息息费**/
	public String getUnsettleInterest()
	{
		// Last result column; new fields copy this null-checked getString form with their own
		// column name.
		return dataset == null ? "" : this.dataset.getString("unsettle_interest");
	}
}
