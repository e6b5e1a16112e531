/*
 * Builds and reads a function 7758 packet for historical repurchase orders. Setters put the date
 * range, market, account, code and paging fields into the inherited dataset, and getters read the
 * order fields back as strings. Each setter adds its column, appends a row only while the dataset
 * is empty and then writes, so all request fields share one row. With a null dataset, setters drop
 * the value and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseHisEntrustQuery extends TradePacket
{
	/**
	 * Both constructors repeat 7758 as a literal, so keep them in step with this constant.
	 */
	public final static int FUNCTION_ID = 7758;

	public RepurchaseHisEntrustQuery(byte[] buffer)
	{
		super(buffer);
		// The id is set after the parent has taken in the bytes, so a packet built from a buffer
		// is still tagged 7758.
		setFunctionId(7758);
	}
	/**
	 * <b> RepurchaseHisEntrustQuery </b>
	 * </p>默认构造函数
	 * </p>
	 */
	public RepurchaseHisEntrustQuery()
	{
		// Request-side packet; passes 7758 to the parent directly.
		super(7758);
	}
	/**委托起始日期**/
	public void setBeginDate(String beginDate)
	{

		if(dataset != null){
			// Column first, then a row if there is none, then the value, so the write has both a
			// column and a row to go to.
			dataset.addColumn("begin_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date",beginDate);
		}
	}

	/**委托结束日期**/
	public void setEndDate(String endDate)
	{

		// Example: setBeginDate then setEndDate on an empty dataset leaves one row holding both
		// begin_date and end_date.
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
		// Overrides the parent setter so exchange_type is stored in this packet's dataset.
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

		// The count is a string; a count of 20 is passed as "20" and is not checked here.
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

		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",stockCode);
		}
	}

	/**委托成功后,尚可供购回的金额**/
	public String getBackBalance()
	{
		// Empty string when dataset is null, otherwise the raw back_balance text with no
		// conversion.
		return dataset == null ? "" : this.dataset.getString("back_balance");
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
		// Overrides the parent getter to read client_id from this dataset, with the same null
		// fallback.
		return dataset == null ? "" : this.dataset.getString("client_id");
	}

	/**合同号**/
	public String getContractId()
	{
		return dataset == null ? "" : this.dataset.getString("contract_id");
	}

	/**委托日期**/
	public String getCurrDate()
	{
		return dataset == null ? "" : this.dataset.getString("curr_date");
	}

	/**委托时间**/
	public String getCurrTime()
	{
		return dataset == null ? "" : this.dataset.getString("curr_time");
	}

	/**购回日期**/
	public String getDateBack()
	{
		return dataset == null ? "" : this.dataset.getString("date_back");
	}

	/**委托成功的数量**/
	public String getEntrustAmount()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_amount");
	}

	/**委托金额**/
	public String getEntrustBalance()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_balance");
	}

	/**委托编号**/
	public String getEntrustNo()
	{
		// The order number comes back as text; callers compare it as a string unless they parse it
		// themselves.
		return dataset == null ? "" : this.dataset.getString("entrust_no");
	}

	/**委托限制**/
	public String getEntrustProp()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_prop");
	}

	/**委托状态**/
	public String getEntrustStatus()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_status");
	}

	/**委托类型**/
	public String getEntrustType()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_type");
	}

	/**委托方式**/
	public String getEntrustWay()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_way");
	}

	/**委托方式名称**/
	public String getEntrustWayName()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_way_name");
	}

	/**交易市场**/
	public String getExchangeType()
	{
		return dataset == null ? "" : this.dataset.getString("exchange_type");
	}

	/**资金帐号**/
	@Override
	public String getFundAccount()
	{
		// Like getClientId, replaces the parent's getter and reads fund_account here.
		return dataset == null ? "" : this.dataset.getString("fund_account");
	}

	/**计息起始日**/
	public String getInitDate()
	{
		return dataset == null ? "" : this.dataset.getString("init_date");
	}

	/**定位串**/
	public String getPositionStr()
	{
		return dataset == null ? "" : this.dataset.getString("position_str");
	}

	/**委托属性名称**/
	public String getPropName()
	{
		return dataset == null ? "" : this.dataset.getString("prop_name");
	}

	/**申报合同编号**/
	public String getReportId()
	{
		return dataset == null ? "" : this.dataset.getString("report_id");
	}

	/**申报时间**/
	public String getReportTime()
	{
		return dataset == null ? "" : this.dataset.getString("report_time");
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
		// Reads the same stock_code column that setStockCode writes.
		return dataset == null ? "" : this.dataset.getString("stock_code");
	}

	/**证券名称**/
	public String getStockName()
	{
		return dataset == null ? "" : this.dataset.getString("stock_name");
	}

	/**结算方式名称**/
	public String getTypeName()
	{
		// Final result column; new fields follow this same null-checked getString form.
		return dataset == null ? "" : this.dataset.getString("type_name");
	}
}
