/*
 * Builds the Hong Kong historical order query for FUNCTION_ID over a date range and reads the rows
 * of its reply. Setters put the begin and end dates, order property, exchange type, position
 * string, request count, stock account and stock code into the single request row of the inherited
 * dataset. The first setter called adds that row. Getters read one named column each as a String
 * and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKBusinessHistoryEntrustQueryPacket extends TradePacket {

	public static final int FUNCTION_ID = 7759;

	
	/**
	 * 用来解析返回包
	 */
	public HKBusinessHistoryEntrustQueryPacket(byte[] buff) {
		// The function id is applied after super(buff) so that a parsed reply reports FUNCTION_ID.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	
	/**
	 * 用来组装请求包
	 */
	public HKBusinessHistoryEntrustQueryPacket() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置请求项 起始日期 
	 */
	 public void setBeginDate(String value){
		// The date is stored as the text given; no format check is made here.
		if (this.dataset!=null){
			this.dataset.addColumn("begin_date");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("begin_date",value);		
	 	}
	 }
	/**
	 * 设置请求项 终止日期 
	 */
	 public void setEndDate(String value){
		// No check is made here that end_date is not before begin_date; the two strings are
		// written independently.
		if (this.dataset!=null){
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date",value);		
	 	}
	 }
	/**
	 * 设置请求项 委托类型 
	 */
	 public void setEnEntrustProp(String value){
		// Writes en_entrust_prop, a different column from the entrust_prop that getEntrustProp
		// reads.
		if (this.dataset!=null){
			this.dataset.addColumn("en_entrust_prop");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("en_entrust_prop",value);		
	 	}
	 }
	/**
	 * 设置请求项 交易类型 
	 */
	 @Override
	 public void setExchangeType(String value){
		// Overrides the TradePacket setter, using the same steps as the other setters in this
		// class.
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
		// Uses position_str, the same column that getPositionStr reads from the reply.
		if (this.dataset!=null){
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str",value);		
	 	}
	 }
	/**
	 * 设置请求项 请求数量 
	 */
	 public void setRequestNum(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num",value);		
	 	}
	 }
	/**
	 * 设置请求项 股东代码 
	 */
	 public void setStockAccount(String value){
		// stock_account is also the column getStockAccount reads.
		if (this.dataset!=null){
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account",value);		
	 	}
	 }
	/**
	 * 设置请求项 证券代码 
	 */
	 public void setStockCode(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code",value);		
	 	}
	 }
	 /**
	 * 获得返回值 分支机构 
	 */
	public String getBranchNo()
	{
		// Without a dataset it returns an empty string, not null, as every getter here does.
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
	 * 获得返回值 委托编号 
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
	 * 获得返回值 委托时间 
	 */
	public String getEntrustTime()
	{
		if (this.dataset!=null)
			return this.dataset.getString("entrust_time");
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
	 * 获得返回值 资金帐号 
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the TradePacket getter and reads fund_account from this packet's dataset.
		if (this.dataset!=null)
			return this.dataset.getString("fund_account");
		return "";
	}
	 /**
	 * 获得返回值 业务日期 
	 */
	public String getInitDate()
	{
		// init_date is returned as raw text with no date parsing.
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
	 * 获得返回值 股东代码 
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

}
