/*
 * Builds a request that extends the validity of an existing seller order in carbon trading,
 * identified by function id 605. The caller sets the new end date, the order number and the stock
 * account into one row of the inherited dataset. The reply exposes only entrust_no, returned as ""
 * when it is absent.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 *
 * 碳交易卖方委托延期<br>
 *
 **/
public class CarbonDJSellerEntrustDelayPacket extends OtherTradeMarketPacket
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 605;
	
	public CarbonDJSellerEntrustDelayPacket( byte[] bytes )
	{
		super( bytes );
		
		// Stamps 605 after the parent parses the bytes.
		setFunctionId( CarbonDJSellerEntrustDelayPacket.FUNCTION_ID );
	}

	public CarbonDJSellerEntrustDelayPacket()
	{
		// Creates an outgoing extension request tagged with 605.
		super( CarbonDJSellerEntrustDelayPacket.FUNCTION_ID );
	}

	/**
	 * 委托有效期
	 *
	 * @param entrustEndDate
	 */
	public void setEntrustEndDate( String entrustEndDate )
	{
		// Ignored if there is no dataset.
		if( dataset == null )
			return;
		dataset.addColumn( "entrust_end_date" );
		// The first setter call creates the single row shared by all three fields.
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "entrust_end_date", entrustEndDate );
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
		dataset.addColumn( "entrust_no" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		// Same entrust_no column the apply packet's reply carries.
		dataset.updateString( "entrust_no", entrustNo );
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
	 * 合同号
	 */
	public String getEntrustNo()
	{
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_no" );
		// Maps null or "" to "", so the result is never null.
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_no" );
	}
	
	
}
