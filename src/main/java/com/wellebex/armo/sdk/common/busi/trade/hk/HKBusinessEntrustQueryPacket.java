/*
 * Builds the Hong Kong order query for FUNCTION_ID and reads its reply fields. The request side
 * sets order property, order number, exchange type, position string, query kind, request count and
 * stock account. All of these go into one row of the inherited dataset, which the first setter
 * creates. The reply side reads about thirty columns such as amounts, prices, status, currencies
 * and withdraw data, each by name and each as a String. When the dataset is null, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKBusinessEntrustQueryPacket extends TradePacket {

	/**
	 * Given to TradePacket in the request constructor and to setFunctionId in the parsing
	 * constructor.
	 */
	public static final int FUNCTION_ID = 7768;

	
	/**
	 * 用来解析返回包
	 */
	public HKBusinessEntrustQueryPacket(byte[] buff) {
		// The function id is applied after super(buff), so a parsed reply reports FUNCTION_ID.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	
	/**
	 * 用来组装请求包
	 */
	public HKBusinessEntrustQueryPacket() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置请求项 委托类型 
	 */
	 public void setEnEntrustProp(String value){
		// Writes en_entrust_prop, while getEntrustProp reads entrust_prop, so this filter value
		// and the returned property are different columns.
		if (this.dataset!=null){
			this.dataset.addColumn("en_entrust_prop");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("en_entrust_prop",value);		
	 	}
	 }
	/**
	 * 设置请求项 委托序号 
	 */
	 public void setEntrustNo(String value){
		// entrust_no is both the request column here and the column getEntrustNo reads.
		if (this.dataset!=null){
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_no",value);		
	 	}
	 }
	/**
	 * 设置请求项 交易类型 
	 */
	 @Override
	 public void setExchangeType(String value){
		// Replaces the TradePacket setExchangeType with the same addColumn, row-check and
		// updateString steps the other setters use.
		if (this.dataset!=null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type",value);		
	 	}
	 }
	/**
	 * 设置请求项 位置串 
	 */
	 public void setPositionStr(String value){
		// position_str is the same column getPositionStr reads.
		if (this.dataset!=null){
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",value);		
	 	}
	 }
	/**
	 * 设置请求项 查询类型 
	 */
	 public void setQueryKind(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("query_kind");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("query_kind",value);		
	 	}
	 }
	/**
	 * 设置请求项 请求数量 
	 */
	 public void setRequestNum(String value){
		// The count is sent as text with no parsing or range check.
		if (this.dataset!=null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",value);		
	 	}
	 }
	/**
	 * 设置请求项 股东帐号 
	 */
	 public void setStockAccount(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account",value);		
	 	}
	 }
	 /**
	 * 获得返回值 分支机构 
	 */
	public String getBranchNo()
	{
		// Has no @Override, and like the other getters here it returns an empty string, not null,
		// without a dataset.
		if (this.dataset!=null)
			return this.dataset.getString("branch_no");
		return "";
	}
	 /**
	 * 获得返回值 成交数量 
	 */
	public String getBusinessAmount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("business_amount");
		return "";
	}
	 /**
	 * 获得返回值 成交金额 
	 */
	public String getBusinessBalance()
	{
		if (this.dataset!=null)
			return this.dataset.getString("business_balance");
		return "";
	}
	 /**
	 * 获得返回值 成交价格 
	 */
	public String getBusinessPrice()
	{
		if (this.dataset!=null)
			return this.dataset.getString("business_price");
		return "";
	}
	 /**
	 * 获得返回值 当前日期 
	 */
	public String getCurrDate()
	{
		if (this.dataset!=null)
			return this.dataset.getString("curr_date");
		return "";
	}
	 /**
	 * 获得返回值 当前时间 
	 */
	public String getCurrTime()
	{
		if (this.dataset!=null)
			return this.dataset.getString("curr_time");
		return "";
	}
	 /**
	 * 获得返回值 委托数量 
	 */
	public String getEntrustAmount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_amount");
		return "";
	}
	 /**
	 * 获得返回值 委托方向 
	 */
	public String getEntrustBs()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_bs");
		return "";
	}
	 /**
	 * 获得返回值 委托序号 
	 */
	public String getEntrustNo()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_no");
		return "";
	}
	 /**
	 * 获得返回值 委托价格 
	 */
	public String getEntrustPrice()
	{
		// Prices and amounts come back as Strings; conversion to numbers is left to the caller.
		if (this.dataset!=null)
			return this.dataset.getString("entrust_price");
		return "";
	}
	 /**
	 * 获得返回值 委托类型 
	 */
	public String getEntrustProp()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_prop");
		return "";
	}
	 /**
	 * 获得返回值 委托状态 
	 */
	public String getEntrustStatus()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_status");
		return "";
	}
	 /**
	 * 获得返回值 委托价格属性 
	 */
	public String getEntrustType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_type");
		return "";
	}
	 /**
	 * 获得返回值 委托方式 
	 */
	public String getEntrustWay()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_way");
		return "";
	}
	 /**
	 * 获得返回值 汇率 
	 */
	public String getExchangeRate()
	{
		if (this.dataset!=null)
			return this.dataset.getString("exchange_rate");
		return "";
	}
	 /**
	 * 获得返回值 交易类型 
	 */
	public String getExchangeType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	 /**
	 * 获得返回值 冻结金额 
	 */
	public String getFrozenBalance()
	{
		if (this.dataset!=null)
			return this.dataset.getString("frozen_balance");
		return "";
	}
	 /**
	 * 获得返回值 资金帐号 
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the TradePacket getter and reads fund_account from the reply dataset,
		// returning an empty string when there is none.
		if (this.dataset!=null)
			return this.dataset.getString("fund_account");
		return "";
	}
	 /**
	 * 获得返回值 初始日期 
	 */
	public String getInitDate()
	{
		if (this.dataset!=null)
			return this.dataset.getString("init_date");
		return "";
	}
	 /**
	 * 获得返回值 零股标志 
	 */
	public String getOddFlag()
	{
		if (this.dataset!=null)
			return this.dataset.getString("odd_flag");
		return "";
	}
	 /**
	 * 获得返回值 位置串 
	 */
	public String getPositionStr()
	{
		if (this.dataset!=null)
			return this.dataset.getString("position_str");
		return "";
	}
	 /**
	 * 获得返回值 申报序号 
	 */
	public String getReportNo()
	{
		if (this.dataset!=null)
			return this.dataset.getString("report_no");
		return "";
	}
	 /**
	 * 获得返回值 申报时间 
	 */
	public String getReportTime()
	{
		if (this.dataset!=null)
			return this.dataset.getString("report_time");
		return "";
	}
	 /**
	 * 获得返回值 清算币种 
	 */
	public String getSettleMoneyType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("settle_money_type");
		return "";
	}
	 /**
	 * 获得返回值 股东帐号 
	 */
	public String getStockAccount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("stock_account");
		return "";
	}
	 /**
	 * 获得返回值 证券代码 
	 */
	public String getStockCode()
	{
		if (this.dataset!=null)
			return this.dataset.getString("stock_code");
		return "";
	}
	 /**
	 * 获得返回值 证券名称 
	 */
	public String getStockName()
	{
		if (this.dataset!=null)
			return this.dataset.getString("stock_name");
		return "";
	}
	 /**
	 * 获得返回值 交易币种 
	 */
	public String getTradeMoneyType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("trade_money_type");
		return "";
	}
	 /**
	 * 获得返回值 时间类型 
	 */
	public String getTradeTimeType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("trade_time_type");
		return "";
	}
	 /**
	 * 获得返回值 撤单数量 
	 */
	public String getWithdrawAmount()
	{
		// withdraw_amount and withdraw_flag, read by getWithdrawFlag, are separate columns read
		// independently.
		if (this.dataset!=null)
			return this.dataset.getString("withdraw_amount");
		return "";
	}
	 /**
	 * 获得返回值 可撤标志 
	 */
	public String getWithdrawFlag()
	{
		if (this.dataset!=null)
			return this.dataset.getString("withdraw_flag");
		return "";
	}

}
