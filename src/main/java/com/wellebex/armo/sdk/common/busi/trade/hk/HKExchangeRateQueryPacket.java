/*
 * Wraps a trade packet with function id 7760, taking a date range, a position string and a request
 * count as string inputs in the dataset inherited from TradePacket. Getters read rate and currency
 * fields back from that dataset by key. The position_str and exchange_type keys each have both a
 * setter and a getter. With a null dataset the setters do nothing and the getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKExchangeRateQueryPacket extends TradePacket{

	/**
	 * Static and final; both constructors attach it.
	 */
	public static final int functionId = 7760;

	public HKExchangeRateQueryPacket(byte[] buffer) {
		super(buffer);
		// Set after super(buffer) so the finished packet reports 7760.
		super.setFunctionId(HKExchangeRateQueryPacket.functionId);
	}
	public HKExchangeRateQueryPacket() {
		super(HKExchangeRateQueryPacket.functionId);
	}

	/**
	 * Appends a record only when none exists, so the five setters can be called in any order and
	 * still share one row.
	 */
	public void setEndDate(String end_date){
		if( dataset != null ){
			dataset.selectField( "end_date" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("end_date",end_date);
		}
	}

	/**
	 * Overrides the parent setter to write exchange_type into this packet's dataset.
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

	/**
	 * Writes position_str, the same key getPositionStr reads.
	 */
	public void setPositionStr(String position_str){
		if( dataset != null ){
			dataset.selectField( "position_str" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("position_str",position_str);
		}
	}

	/**
	 * The count is passed as a string and stored without conversion or a range check.
	 */
	public void setRequestNum(String request_num){
		if( dataset != null ){
			dataset.selectField( "request_num" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("request_num",request_num);
		}
	}

	public void setStartDate(String start_date){
		if( dataset != null ){
			dataset.selectField( "start_date" );
			if(dataset.getRowCount()==0){
				dataset.appendRecord();
			}
			dataset.setString("start_date",start_date);
		}
	}

	/**
	 * Rate getters return the dataset's string unchanged; no numeric conversion happens here.
	 */
	public String getAdjustRate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "adjust_rate" );
		}
		return ret;
	}


	public String getBuyExchangeRate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "buy_exchange_rate" );
		}
		return ret;
	}


	public String getDeliveryMoneyType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "delivery_money_type" );
		}
		return ret;
	}


	public String getExchangeType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "exchange_type" );
		}
		return ret;
	}


	public String getMiddleExchangeRate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "middle_exchange_rate" );
		}
		return ret;
	}


	/**
	 * Reads position_str, the key setPositionStr writes.
	 */
	public String getPositionStr(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "position_str" );
		}
		return ret;
	}


	public String getSellExchangeRate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "sell_exchange_rate" );
		}
		return ret;
	}


	public String getTradeMoneyType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "trade_money_type" );
		}
		return ret;
	}


	/**
	 * Same empty-string fallback when dataset is null.
	 */
	public String getValidDate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "valid_date" );
		}
		return ret;
	}


}
