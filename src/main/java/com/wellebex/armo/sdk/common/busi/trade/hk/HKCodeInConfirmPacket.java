/*
 * Builds and reads a trade packet with function id 7762, keeping every value as a string in the
 * dataset inherited from TradePacket. A caller either creates an empty packet and fills it through
 * the four setters, or wraps a byte buffer and reads values out through the getters. Each setter
 * and getter first checks that dataset is non-null: on null a setter silently does nothing and a
 * getter returns an empty string. Three keys (exchange_type, stock_account, stock_code) have both
 * a setter and a getter, so the same key is written and read.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKCodeInConfirmPacket extends TradePacket{

	/**
	 * Static and final, so every instance shares it; both constructors stamp this id onto the
	 * packet.
	 */
	public static final int functionId = 7762;

	public HKCodeInConfirmPacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so once construction finishes the packet carries this class's
		// id, whatever the parent did while taking the buffer.
		super.setFunctionId(HKCodeInConfirmPacket.functionId);
	}
	public HKCodeInConfirmPacket() {
		// Hands the id to the parent constructor directly, with no buffer to read.
		super(HKCodeInConfirmPacket.functionId);
	}

	/**
	 * Each setter follows one pattern: select the key, append a record only while getRowCount()
	 * reports zero, then write the string. The first setter called on an empty dataset creates the
	 * record, and later setters find a row and append nothing.
	 */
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
	 * Overrides the TradePacket method so the value goes into this packet's dataset under
	 * exchange_type; with a null dataset the call has no effect.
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
	 * Writes stock_account, the same key that getStockAccount reads.
	 */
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
	 * Each getter starts from an empty string and replaces it with dataset.getString only when
	 * dataset exists. A null dataset therefore gives an empty string rather than an exception.
	 * What comes back for a key the dataset lacks is up to the dataset.
	 */
	public String getAmountPerHand(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "amount_per_hand" );
		}
		return ret;
	}

	public String getBranchNo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "branch_no" );
		}
		return ret;
	}


	public String getCostPrice(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "cost_price" );
		}
		return ret;
	}


	public String getDelistDate(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "delist_date" );
		}
		return ret;
	}


	public String getDelistFlag(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "delist_flag" );
		}
		return ret;
	}


	public String getDownPrice(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "down_price" );
		}
		return ret;
	}


	public String getEnableAmount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "enable_amount" );
		}
		return ret;
	}


	public String getEnableBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "enable_balance" );
		}
		return ret;
	}


	/**
	 * Overrides the parent getter so the error text comes from this packet's dataset under
	 * error_info.
	 */
	@Override
	public String getErrorInfo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "error_info" );
		}
		return ret;
	}


	/**
	 * The key read is error_no, and the value is returned as a string without being parsed into a
	 * number.
	 */
	public String getErrorNo32(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "error_no" );
		}
		return ret;
	}


	/**
	 * Reads exchange_type, the key setExchangeType writes.
	 */
	public String getExchangeType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "exchange_type" );
		}
		return ret;
	}


	/**
	 * Overrides the parent getter so fund_account is read from this packet's dataset.
	 */
	@Override
	public String getFundAccount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "fund_account" );
		}
		return ret;
	}


	public String getHighAmount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "high_amount" );
		}
		return ret;
	}


	public String getLastPrice(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "last_price" );
		}
		return ret;
	}


	public String getLowAmount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "low_amount" );
		}
		return ret;
	}


	public String getMoneyType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "money_type" );
		}
		return ret;
	}


	public String getNoticeInfo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "notice_info" );
		}
		return ret;
	}


	public String getNoticeNo(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "notice_no" );
		}
		return ret;
	}


	public String getParValue(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "par_value" );
		}
		return ret;
	}


	public String getStockAccount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "stock_account" );
		}
		return ret;
	}


	/**
	 * Reads stock_code, the same key setStockCode writes.
	 */
	public String getStockCode(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "stock_code" );
		}
		return ret;
	}


	public String getStockInterest(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "stock_interest" );
		}
		return ret;
	}


	public String getStockName(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "stock_name" );
		}
		return ret;
	}


	public String getStockType(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "stock_type" );
		}
		return ret;
	}


	public String getTransmitAmount(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "transmit_amount" );
		}
		return ret;
	}


	/**
	 * Follows the same null-dataset fallback as the getters above it.
	 */
	public String getUpPrice(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "up_price" );
		}
		return ret;
	}


}
