/*
 * Builds the Hong Kong trade request for FUNCTION_ID from price, order property, exchange type,
 * account and stock code, and reads back the per-lot share count and the available amount from the
 * reply. Setters write one request row in the inherited dataset, and getters read named columns
 * from it.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKAboutCanBuyPacket extends TradePacket {

	public static final int FUNCTION_ID = 7763;

	
	/**
	 * 用来解析返回包
	 */
	public HKAboutCanBuyPacket(byte[] buff) {
		// TradePacket(byte[]) is followed by setFunctionId so that a parsed reply carries
		// FUNCTION_ID.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	
	/**
	 * 用来组装请求包
	 */
	public HKAboutCanBuyPacket() {
		super(FUNCTION_ID);
	}
	
	
	/**
	 * 设置请求项 委托价格 
	 */
	 public void setEntrustPrice(String value){
		// A request row is created only if none exists yet. Each setter repeats this check, so the
		// order in which setters are called does not change the row layout.
		if (this.dataset!=null){
			this.dataset.addColumn("entrust_price");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_price",value);		
	 	}
	 }
	/**
	 * 设置请求项 委托属性 
	 */
	 public void setEntrustProp(String value){
		if (this.dataset!=null){
			this.dataset.addColumn("entrust_prop");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_prop",value);		
	 	}
	 }
	/**
	 * 设置请求项 交易类型 
	 */
	 @Override
	 public void setExchangeType(String value){
		// The @Override shows that TradePacket declares setExchangeType; this version writes
		// exchange_type through addColumn and updateString.
		if (this.dataset!=null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount()==0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type",value);		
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
	 * 获得返回值 每手股数 
	 */
	public String getAmountPerHand()
	{
		// Returns an empty string, not null, when there is no dataset.
		if (this.dataset!=null)
			return this.dataset.getString("amount_per_hand");
		return "";
	}
	 /**
	 * 获得返回值 可用数量 
	 */
	public String getEnableAmount()
	{
		if (this.dataset!=null)
			return this.dataset.getString("enable_amount");
		return "";
	}

}
