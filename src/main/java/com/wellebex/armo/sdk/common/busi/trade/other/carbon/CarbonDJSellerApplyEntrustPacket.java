/*
 * Builds an order-placement request from a carbon-trading seller and reads the order number the
 * reply returns, identified by function id 600. The caller creates it with the no-argument
 * constructor and fills the order fields (deal type, amount, validity end date, price, rate,
 * account, variety code) into one row of the inherited dataset. A reply wrapped from bytes exposes
 * only entrust_no. Its column name matches the one written by setEntrustNo in the query and delay
 * packets.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 *
 * 碳交易卖方申请委托<br>
 *
 **/
public class CarbonDJSellerApplyEntrustPacket extends OtherTradeMarketPacket
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 600;
	
	public CarbonDJSellerApplyEntrustPacket( byte[] bytes )
	{
		// Lets the parent decode the reply bytes.
		super( bytes );
		
		// Marks the decoded reply with 600, overriding the id set during parsing.
		setFunctionId( CarbonDJSellerApplyEntrustPacket.FUNCTION_ID );
	}

	public CarbonDJSellerApplyEntrustPacket()
	{
		// Starts an order request tagged with 600.
		super( CarbonDJSellerApplyEntrustPacket.FUNCTION_ID );
	}

	/**
	 * 成交属性
	 *
	 * @param dealType
	 */
	public void setDealType( String dealType )
	{
		// Without a dataset the field is dropped without error.
		if( dataset == null )
			return;
		dataset.addColumn( "deal_type" );
		// The first setter creates the sole row; the rest write into it, so order fields are not
		// split across rows.
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "deal_type", dealType );
	}
	
	/**
	 * 委托数量
	 *
	 * @param entrustAmount
	 */
	public void setEntrustAmount( String entrustAmount )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "entrust_amount" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		// Amounts and prices are passed as text, so formatting stays with the caller.
		dataset.updateString( "entrust_amount", entrustAmount );
	}
	
	/**
	 * 委托有效期
	 *
	 * @param entrustEndDate
	 */
	public void setEntrustEndDate( String entrustEndDate )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "entrust_end_date" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "entrust_end_date", entrustEndDate );
	}
	
	/**
	 * 委托价格
	 *
	 * @param entrustPrice
	 */
	public void setEntrustPrice( String entrustPrice )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "entrust_price" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "entrust_price", entrustPrice );
	}
	
	/**
	 * 委托费率
	 *
	 * @param entrustRate
	 */
	public void setEntrustRate( String entrustRate )
	{
		if( dataset == null )
			return;
		dataset.addColumn( "entrust_rate" );
		if ( dataset.getRowCount() == 0 )
			dataset.appendRow();
		dataset.updateString( "entrust_rate", entrustRate );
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
		// The same single-row pattern applies, so this setter can be called before or after the
		// others.
		dataset.updateString( "variety_code", varietyCode );
	}
	
	/**
	 * 合同号
	 */
	public String getEntrustNo()
	{
		// Returns "" if no dataset exists.
		if( dataset == null )
		  return "";
		String temp = (String)dataset.getString( "entrust_no" );
		// An absent or empty order number yields "", so callers should check for "" before reusing
		// the value.
		if ( temp == null || temp.length() <= 0 )
		  return "";
		return dataset.getString( "entrust_no" );
	}
	
	
}
