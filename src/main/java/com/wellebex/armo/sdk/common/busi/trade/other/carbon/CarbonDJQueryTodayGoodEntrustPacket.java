/*
 * Builds the request and reads the reply for querying the current day's orders in carbon trading,
 * identified by function id 611. Outgoing requests are created with the no-argument constructor,
 * and filter values (order number, position string, request count, account, stock code, variety
 * code) are written into one row of the inherited dataset. Incoming replies are created from bytes
 * and read through getters that return "" when the dataset or value is missing. Compared with the
 * seller order queries, it has fewer filters, adds the deal_percent and entrust_end_time reply
 * fields, and has no withdraw or modify flags.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 *
 * 碳交易当日委托查询<br>
 *
 **/
public class CarbonDJQueryTodayGoodEntrustPacket extends OtherTradeMarketPacket
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 611;
	
	/**
	 * Parses a reply from raw bytes in the parent.
	 */
	public CarbonDJQueryTodayGoodEntrustPacket( byte[] bytes )
	{
		super( bytes );
		
		// Sets the id after parsing, so the packet reports 611.
		setFunctionId( CarbonDJQueryTodayGoodEntrustPacket.FUNCTION_ID );
	}

	/**
	 * Creates a request already tagged with 611.
	 */
	public CarbonDJQueryTodayGoodEntrustPacket()
	{
		super( CarbonDJQueryTodayGoodEntrustPacket.FUNCTION_ID );
	}

	/**
	 * 合同号
	 *
	 * @param entrustNo
	 */
	public void setEntrustNo( String entrustNo )
	{
		// Does nothing if the dataset is absent; no error is raised.
		if( dataset == null )
			return;
		// Ensures the column exists so that the following update has a target.
		dataset.addColumn( "entrust_no" );
		// Appends the one request row only when the table is empty, so the filters share a single
		// row.
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "entrust_no", entrustNo );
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
		// The request count travels as a string.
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
		// The last setter; it follows the same declare-column, ensure-row, write sequence, so any
		// call order works.
		dataset.updateString( "variety_code", varietyCode );
	}
	
	/**
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		// A missing dataset gives "", never null.
		if( dataset == null )
		  return "";
		// Trace: a stored "" or null returns ""; a stored "300" returns "300".
		String temp = (String)dataset.getString( "business_amount" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		// A second read of the same column returns the non-empty value just checked.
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
	 * 成交比例
	 */
	public String getDealPercent()
	{
		if( dataset == null )
		  return "";
		// deal_percent is read as raw text, with no numeric parsing or scaling here.
		String temp = (String)dataset.getString( "deal_percent" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "deal_percent" );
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
	 * 委托结束时间
	 */
	public String getEntrustEndTime()
	{
		if( dataset == null )
		  return "";
		// entrust_end_time is a reply-only field in this packet; no setter writes it.
		String temp = (String)dataset.getString( "entrust_end_time" );
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_end_time" );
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
		// Same "" fallback as every other getter in this class.
		return dataset.getString( "variety_name" );
	}
	
	
}
