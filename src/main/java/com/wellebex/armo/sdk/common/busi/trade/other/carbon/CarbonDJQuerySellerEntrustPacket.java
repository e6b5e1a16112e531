/*
 * Builds the request and reads the reply for querying current seller orders in carbon trading,
 * identified by function id 601. A request is made with the no-argument constructor, and any
 * setters add filters (order number, account, stock and variety codes, modify, pricing-status and
 * withdraw flags, request count, position string) to one row of the inherited dataset. A reply is
 * wrapped from bytes and read through getters that turn a missing dataset or an empty value into
 * "". Unlike the history packet with id 609, this one has no date-range setters and no
 * stock_hold_amount getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 *
 * 碳交易卖方委托查询<br>
 *
 **/
public class CarbonDJQuerySellerEntrustPacket extends OtherTradeMarketPacket
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 601;
	
	/**
	 * For a received reply: the bytes go to the parent first.
	 */
	public CarbonDJQuerySellerEntrustPacket( byte[] bytes )
	{
		super( bytes );
		
		// Overrides the function id after parsing, so this packet always reports 601.
		setFunctionId( CarbonDJQuerySellerEntrustPacket.FUNCTION_ID );
	}

	/**
	 * For an outgoing request tagged with 601.
	 */
	public CarbonDJQuerySellerEntrustPacket()
	{
		super( CarbonDJQuerySellerEntrustPacket.FUNCTION_ID );
	}

	/**
	 * 合同号
	 *
	 * @param entrustNo
	 */
	public void setEntrustNo( String entrustNo )
	{
		// Silently ignored when there is no dataset.
		if( dataset == null )
			return;
		// The column is declared before it is written; each setter does this itself, so call order
		// does not matter.
		dataset.addColumn( "entrust_no" );
		// Creates the single request row on the first setter call only; every later setter writes
		// into that same row.
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "entrust_no", entrustNo );
	}
	
	/**
	 * 允许修改
	 *
	 * @param isModify
	 */
	public void setIsModify( String isModify )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "is_modify" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "is_modify", isModify );
	}
	
	/**
	 * 定位串
	 *
	 * @param positionStr
	 */
	public void setPositionStr( String positionStr )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "position_str" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "position_str", positionStr );
	}
	
	/**
	 * 委托定价状态
	 *
	 * @param pricingEntrustStatus
	 */
	public void setPricingEntrustStatus( String pricingEntrustStatus )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "pricing_entrust_status" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "pricing_entrust_status", pricingEntrustStatus );
	}
	
	/**
	 * 请求行数
	 *
	 * @param requestNum
	 */
	public void setRequestNum( String requestNum )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "request_num" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		// The count is sent as text; the caller supplies a string such as "50".
		dataset.updateString( "request_num", requestNum );
	}
	
	/**
	 * 股东帐户
	 *
	 * @param stockAccount
	 */
	public void setStockAccount( String stockAccount )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "stock_account" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "stock_account", stockAccount );
	}
	
	/**
	 * 证券代码
	 *
	 * @param stockCode
	 */
	public void setStockCode( String stockCode )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "stock_code" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "stock_code", stockCode );
	}
	
	/**
	 * 排放单位品种代码
	 *
	 * @param varietyCode
	 */
	public void setVarietyCode( String varietyCode )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "variety_code" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		// Stored as given; a null argument is passed straight to updateString.
		dataset.updateString( "variety_code", varietyCode );
	}
	
	/**
	 * 撤单标志
	 *
	 * @param withdrawFlag
	 */
	public void setWithdrawFlag( String withdrawFlag )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "withdraw_flag" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		// The last filter setter; like the others, it relies on addColumn and the single-row check
		// to be callable first or last.
		dataset.updateString( "withdraw_flag", withdrawFlag );
	}
	
	/**
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		// Returns "" when the dataset is absent, so the result is never null from this branch.
		if( dataset == null )
		  return "";
		// The first read only tests for null or empty: for example, null and "" both map to "",
		// while "200" passes through.
		String temp = (String)dataset.getString( "business_amount" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		// Re-reads the column; for a non-empty value this equals temp.
		return dataset.getString( "business_amount" );
	}
	
	/**
	 * 成交金额
	 */
	public String getBusinessBalance()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "business_balance" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "business_balance" );
	}
	
	/**
	 * 成交价格
	 */
	public String getBusinessPrice()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "business_price" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "business_price" );
	}
	
	/**
	 * 成交时间
	 */
	public String getBusinessTime()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "business_time" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "business_time" );
	}
	
	/**
	 * 成交属性
	 */
	public String getDealType()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "deal_type" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "deal_type" );
	}
	
	/**
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_amount" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_amount" );
	}
	
	/**
	 * 委托日期
	 */
	public String getEntrustDate()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_date" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_date" );
	}
	
	/**
	 * 委托结束日期
	 */
	public String getEntrustEndDate()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_end_date" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_end_date" );
	}
	
	/**
	 * 合同号
	 */
	public String getEntrustNo()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_no" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		// The same column that setEntrustNo writes, so a request-side value can be read back here.
		return dataset.getString( "entrust_no" );
	}
	
	/**
	 * 委托价格
	 */
	public String getEntrustPrice()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_price" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_price" );
	}
	
	/**
	 * 允许修改
	 */
	public String getIsModify()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "is_modify" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "is_modify" );
	}
	
	/**
	 * 定位串
	 */
	public String getPositionStr()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "position_str" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "position_str" );
	}
	
	/**
	 * 委托定价状态
	 */
	public String getPricingEntrustStatus()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "pricing_entrust_status" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		// The pricing status is returned as raw text; no mapping of codes is done.
		return dataset.getString( "pricing_entrust_status" );
	}
	
	/**
	 * 股东帐户
	 */
	public String getStockAccount()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "stock_account" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "stock_account" );
	}
	
	/**
	 * 证券代码
	 */
	public String getStockCode()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "stock_code" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "stock_code" );
	}
	
	/**
	 * 证券名称
	 */
	public String getStockName()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "stock_name" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "stock_name" );
	}
	
	/**
	 * 排放单位品种代码
	 */
	public String getVarietyCode()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "variety_code" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "variety_code" );
	}
	
	/**
	 * 排放单位品种名称
	 */
	public String getVarietyName()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "variety_name" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		// The variety name appears only in replies; there is no matching setter.
		return dataset.getString( "variety_name" );
	}
	
	/**
	 * 撤单标志
	 */
	public String getWithdrawFlag()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "withdraw_flag" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		// The final getter follows the same "" fallback for a missing dataset or an empty value.
		return dataset.getString( "withdraw_flag" );
	}
	
	
}
