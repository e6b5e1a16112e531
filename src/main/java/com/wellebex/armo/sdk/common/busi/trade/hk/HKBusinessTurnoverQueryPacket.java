/*
 * Builds the Hong Kong trade-fill query for FUNCTION_ID and reads each fill's details from the
 * reply. Setters put order property, exchange type, position string, query type, request count,
 * serial number, stock account and stock code into one request row. The first setter called adds
 * that row to the inherited dataset. Getters read fill number, price, time, status, unfrozen
 * amounts and the other fields by column name as Strings, and return an empty string when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKBusinessTurnoverQueryPacket extends TradePacket {

	public static final int FUNCTION_ID = 7769;

	
	/**
	 * 用来解析返回包
	 */
	public HKBusinessTurnoverQueryPacket(byte[] buff) {
		// The function id is applied after super(buff) so that a parsed reply reports FUNCTION_ID.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	
	/**
	 * 用来组装请求包
	 */
	public HKBusinessTurnoverQueryPacket() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置请求项 委托类型 
	 */
	 public void setEnEntrustProp(String value){
		// Writes en_entrust_prop, while getEntrustProp reads entrust_prop from the reply.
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
		// Overrides the TradePacket setter with the same column-then-row-then-value steps the
		// other setters use.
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
	 public void setQueryType(String value){
		// This query writes query_type, where the order query writes query_kind; the two column
		// names are not interchangeable.
		if (this.dataset!=null){
			this.dataset.addColumn("query_type");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("query_type",value);		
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
	 * 设置请求项 流水号 
	 */
	 public void setSerialNo(String value){
		// serial_no is sent as a String with no check on its form.
		if (this.dataset!=null){
			this.dataset.addColumn("serial_no");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("serial_no",value);		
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
		// Returns an empty string, not null, when there is no dataset, as every getter in this
		// class does.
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
	 * 获得返回值 成交编号 
	 */
	public String getBusinessNo()
	{
		if (this.dataset!=null)
			return this.dataset.getString("business_no");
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
	 * 获得返回值 成交时间 
	 */
	public String getBusinessTime()
	{
		if (this.dataset!=null)
			return this.dataset.getString("business_time");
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
	 * 获得返回值 初始日期 
	 */
	public String getInitDate()
	{
		if (this.dataset!=null)
			return this.dataset.getString("init_date");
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
	 * 获得返回值 成交状态 
	 */
	public String getRealStatus()
	{
		// real_status and real_type, read by getRealType, are separate columns, each returned as
		// raw text.
		if (this.dataset!=null)
			return this.dataset.getString("real_status");
		return "";
	}
	 /**
	 * 获得返回值 实时类型 
	 */
	public String getRealType()
	{
		if (this.dataset!=null)
			return this.dataset.getString("real_type");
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
	 * 获得返回值 解冻数量 
	 */
	public String getUnfrozenAmount()
	{
		// unfrozen_amount and unfrozen_balance are read from separate columns, and neither is
		// computed from the other here.
		if (this.dataset!=null)
			return this.dataset.getString("unfrozen_amount");
		return "";
	}
	 /**
	 * 获得返回值 解冻金额 
	 */
	public String getUnfrozenBalance()
	{
		if (this.dataset!=null)
			return this.dataset.getString("unfrozen_balance");
		return "";
	}

}
