/*
 * Builds and reads a function 7788 packet for a repurchase order and trade query. Setters put
 * market, account, code, query type and paging values into the inherited dataset, and getters read
 * back order and fill fields as strings. Each setter adds its column, appends a row only when none
 * exists, then writes, so the request fields share one row. With a null dataset, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseHuibaoQuery extends TradePacket
{
	/**
	 * Mirrored by the literal 7788 in both constructors, so change all three together.
	 */
	public final static int FUNCTION_ID = 7788;

	public RepurchaseHuibaoQuery(byte[] buffer)
	{
		super(buffer);
		// Set after the parent handles the bytes, so a packet built from a buffer carries 7788.
		setFunctionId(7788);
	}
	/**
	 * <b> RepurchaseHuibaoQuery </b>
	 * </p>默认构造函数
	 * </p>
	 */
	public RepurchaseHuibaoQuery()
	{
		// Request-building packet; 7788 goes straight to the parent.
		super(7788);
	}
	/**交易市场**/
	@Override
	public void setExchangeType(String exchangeType)
	{
		// Overrides the parent setter; like the other setters here, it is a no-op when dataset is
		// null.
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
			// Example: setQueryType on an empty dataset appends one row; setStockCode afterwards
			// sees a row count of 1 and writes without adding another.
			dataset.addColumn("query_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_type",queryType);
		}
	}

	/**请求个数**/
	public void setRequestNum(String requestNum)
	{

		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			// request_num is passed as text, for example "30", and is not checked here.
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

	/**部门编号**/
	public String getBranchNo()
	{
		return dataset == null ? "" : this.dataset.getString("branch_no");
	}

	/**业务类别**/
	public String getBsName()
	{
		return dataset == null ? "" : this.dataset.getString("bs_name");
	}

	/**已成交数量**/
	public String getBusinessAmount()
	{
		// business_amount and entrust_amount are separate columns; any remaining quantity is left
		// for the caller to compute.
		return dataset == null ? "" : this.dataset.getString("business_amount");
	}

	/**已成交余额**/
	public String getBusinessBalance()
	{
		return dataset == null ? "" : this.dataset.getString("business_balance");
	}

	/**成交序号**/
	public String getBusinessNo()
	{
		return dataset == null ? "" : this.dataset.getString("business_no");
	}

	/**客户编号**/
	@Override
	public String getClientId()
	{
		// Overrides the parent getter to read client_id from this dataset, returning an empty
		// string when dataset is null.
		return dataset == null ? "" : this.dataset.getString("client_id");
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

	/**委托数量**/
	public String getEntrustAmount()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_amount");
	}

	/**委托金额**/
	public String getEntrustBalance()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_balance");
	}

	/**证券买卖**/
	public String getEntrustBs()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_bs");
	}

	/**委托编号**/
	public String getEntrustNo()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_no");
	}

	/**委托限制**/
	public String getEntrustProp()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_prop");
	}

	/**委托类型**/
	public String getEntrustType()
	{
		return dataset == null ? "" : this.dataset.getString("entrust_type");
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
		// Same override pattern, for fund_account.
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

	/**实际状态**/
	public String getRealStatus()
	{
		// real_status and status_name are separate columns; no mapping between them is done here.
		return dataset == null ? "" : this.dataset.getString("real_status");
	}

	/**订单状态**/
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

	/**类型名称**/
	public String getTypeName()
	{
		// Last result column; a new field copies this null-checked getString form.
		return dataset == null ? "" : this.dataset.getString("type_name");
	}
}
