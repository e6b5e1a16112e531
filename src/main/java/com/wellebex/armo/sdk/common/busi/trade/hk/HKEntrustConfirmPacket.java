/*
 * Wraps a trade packet with function id 7764, filled through seven setters and read through two
 * getters. All of these use the dataset inherited from TradePacket, and each returns early or
 * yields an empty string when that dataset is null. The keys read back, entrust_no and init_date,
 * are not among those the setters write.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKEntrustConfirmPacket extends TradePacket{

	/**
	 * Static and final; applied by both constructors.
	 */
	public static final int functionId = 7764;

	public HKEntrustConfirmPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so the packet carries 7764 whatever the parent did with the
		// buffer.
		super.setFunctionId(HKEntrustConfirmPacket.functionId);
	}
	public HKEntrustConfirmPacket() {
		super(HKEntrustConfirmPacket.functionId);
	}

	/**
	 * The first setter called on an empty dataset appends the record. Every later setter then
	 * writes into an existing row instead of appending.
	 */
	public void setEntrustAmount(String entrust_amount){
		if( dataset != null ){
			dataset.selectField( "entrust_amount" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("entrust_amount",entrust_amount);
		}
	}

	public void setEntrustBs(String entrust_bs){
		if( dataset != null ){
			dataset.selectField( "entrust_bs" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("entrust_bs",entrust_bs);
		}
	}

	/**
	 * The price is stored as the string given; no parsing or rounding happens here.
	 */
	public void setEntrustPrice(String entrust_price){
		if( dataset != null ){
			dataset.selectField( "entrust_price" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("entrust_price",entrust_price);
		}
	}

	public void setEntrustProp(String entrust_prop){
		if( dataset != null ){
			dataset.selectField( "entrust_prop" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("entrust_prop",entrust_prop);
		}
	}

	/**
	 * Overrides the TradePacket setter so exchange_type lands in this packet's dataset.
	 */
	@Override
	public void setExchangeType(String exchange_type){
		if( dataset != null ){
			dataset.selectField( "exchange_type" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("exchange_type",exchange_type);
		}
	}

	public void setStockAccount(String stock_account){
		if( dataset != null ){
			dataset.selectField( "stock_account" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("stock_account",stock_account);
		}
	}

	public void setStockCode(String stock_code){
		if( dataset != null ){
			dataset.selectField( "stock_code" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("stock_code",stock_code);
		}
	}

	/**
	 * Reads entrust_no, returning an empty string when dataset is null.
	 */
	public String getEntrustNo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "entrust_no" );
		}
		return ret;
	}


	/**
	 * Same pattern, reading init_date.
	 */
	public String getInitDate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "init_date" );
		}
		return ret;
	}


}
