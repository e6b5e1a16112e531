/*
 * Wraps request 13001 as a TradePacket: callers set price, entrust property, exchange, account and
 * stock code, then read enable_amount and prev_balance from the response. Setters write into the
 * inherited dataset, skip a null dataset and append a record only when the dataset has zero rows.
 * Getters return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * OTC query of the amount that can be bought
 */
public class OTCGainCanBuyCount extends TradePacket{
    /**
     * Function number of this request
     */
    public static final	int	functionNo	=	13001;
	
	/**
	* Builds the packet from a received buffer
	*/
	public OTCGainCanBuyCount(byte[] srcBuffer){		
		super(srcBuffer);
		setFunctionId(functionNo);
	}

	/**
	* Builds an empty request
	*/
	public OTCGainCanBuyCount(){
		super(functionNo);
	}
	
	//request fields
	public void setEntrustPrice(String entrustPrice){
		// The price is stored as a String, with no parsing or range check here.
		if(dataset != null)
		{
			dataset.selectField("entrust_price");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("entrust_price",entrustPrice);
		}
	}
	
	public void setEntrustProp(String entrustProp){
		if(dataset != null)
		{
			dataset.selectField("entrust_prop");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("entrust_prop",entrustProp);
		}
	}
	
	/**
	 * Overrides the TradePacket setter so exchange_type follows the same guarded write as the
	 * other criteria.
	 */
	@Override
	public void setExchangeType(String exchangeType){
		if(dataset != null)
		{
			dataset.selectField("exchange_type");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("exchange_type",exchangeType);
		}
	}
	
	public void setStockAccount(String stockAccount){
		if(dataset != null)
		{
			dataset.selectField("stock_account");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("stock_account",stockAccount);
		}
	}
	
	public void setStockCode(String stockCode){
		if(dataset != null)
		{
			dataset.selectField("stock_code");
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRecord();
			}
			dataset.setString("stock_code",stockCode);
		}
	}
	
	//response fields
	public	String	getEnableAmount(){
		// The value is returned as text, so a caller that needs enable_amount as a number must
		// parse it.
		if(dataset != null)
		{
			return	dataset.getString("enable_amount");
		}
		return	"";
	}
	
	public	String	getPrevBalance(){
		if(dataset != null)
		{
			return	dataset.getString("prev_balance");
		}
		return	"";
	}
	
}
