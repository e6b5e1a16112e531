/*
 * Builds the request and reads the reply for a historical query of seller orders in carbon
 * trading, identified by function id 609. To send a query, create the packet with the no-argument
 * constructor and call any of the setters to add filter columns: begin and end date, order number,
 * stock account, codes, flags, request count and position string. To read a reply, create the
 * packet from received bytes and call the getters, which return "" for any field that is absent.
 * The setters and getters share only the inherited dataset, a single-row table keyed by column
 * name. Setters may be called in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 *
 * 碳交易卖方历史委托查询<br>
 *
 **/
public class CarbonDJQuerySellerEntrustHisPacket extends OtherTradeMarketPacket
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 609;
	
	/**
	 * Wraps received bytes, so the packet is read through the getters.
	 */
	public CarbonDJQuerySellerEntrustHisPacket( byte[] bytes )
	{
		super( bytes );
		
		// Runs after the parent constructor has consumed the bytes, so the id this packet reports
		// is 609.
		setFunctionId( CarbonDJQuerySellerEntrustHisPacket.FUNCTION_ID );
	}

	/**
	 * Starts an outgoing request; the parent gets 609 as its function id.
	 */
	public CarbonDJQuerySellerEntrustHisPacket()
	{
		super( CarbonDJQuerySellerEntrustHisPacket.FUNCTION_ID );
	}

	/**
	 * 开始日期
	 *
	 * @param begDate
	 */
	public void setBeginDate( String begDate )
	{
		// With no dataset there is nowhere to store the value, so the call does nothing and throws
		// nothing.
		if( dataset == null )
			return;
		// The column must exist before it can be written; each setter declares its own column, so
		// no setter depends on another running first.
		dataset.addColumn( "begin_date" );
		// Only the first setter to run creates the row; later setters find a row count of 1 and
		// skip this, so every filter lands in one row rather than one row per field.
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		// The value is stored as text as given, for example "20240101"; no format check is done
		// here.
		dataset.updateString( "begin_date", begDate );
	}
	
	/**
	 * 结束日期
	 *
	 * @param endDate
	 */
	public void setEndDate( String endDate )
	{
		if( dataset == null )
			return;
		// Goes into the same row as begin_date, so the two bounds travel together in one request.
		dataset.addColumn( "end_date" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "end_date", endDate );
	}
	
	/**
	 * 合同号
	 *
	 * @param entrustNo
	 */
	public void setEntrustNo( String entrustNo )
	{
		if( dataset == null )
			return;
		// Uses the same column name that getEntrustNo reads, so a value set here is also visible
		// through the getter.
		dataset.addColumn( "entrust_no" );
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
		// Even a count is passed as a String, so the caller formats the number.
		dataset.addColumn( "request_num" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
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
		// The same single-row pattern applies: declare the column, create the row if the table is
		// empty, then write.
		dataset.addColumn( "withdraw_flag" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "withdraw_flag", withdrawFlag );
	}
	
	/**
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		// A missing dataset yields "" rather than null, so callers can use the result without a
		// null check.
		if( dataset == null )
		  return "";
		// Trace: if the column holds null or "", the check below returns ""; if it holds "1500",
		// the second read returns "1500".
		String temp = (String)dataset.getString( "business_amount" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		// Reads the column a second time instead of returning temp; the result is the same
		// non-empty value.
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
		// Empty or absent values come back as "", so callers cannot tell a missing column from an
		// empty one.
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
	 * 委托时间
	 */
	public String getEntrustTime()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_time" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_time" );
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
	 * 证券数量
	 */
	public String getStockHoldAmount()
	{
		if( dataset == null )
		  return "";
		// Of the query packets here, only this history reply exposes stock_hold_amount.
		String temp = (String)dataset.getString( "stock_hold_amount" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "stock_hold_amount" );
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
		return dataset.getString( "variety_name" );
	}
	
	/**
	 * 撤单标志
	 */
	public String getWithdrawFlag()
	{
		if( dataset == null )
		  return "";
		// Follows the same null-to-"" mapping as every other getter in this class.
		String temp = (String)dataset.getString( "withdraw_flag" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "withdraw_flag" );
	}
	
	
}
