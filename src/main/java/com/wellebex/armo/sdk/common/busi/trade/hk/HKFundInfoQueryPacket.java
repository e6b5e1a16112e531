/*
 * Wraps a trade packet with function id 7767 whose class defines only getters, each reading a
 * balance or currency string from the dataset inherited from TradePacket by key. Every getter
 * returns an empty string when dataset is null and otherwise returns dataset.getString for its
 * key. Some keys come in pairs that differ only by a _g suffix, and each of those keys has its own
 * getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKFundInfoQueryPacket extends TradePacket{

	/**
	 * Static and final; both constructors attach it to the packet.
	 */
	public static final int functionId = 7767;

	public HKFundInfoQueryPacket(byte[] buffer) {
		super(buffer);
		// Set after super(buffer), so once construction ends the packet carries 7767.
		super.setFunctionId(HKFundInfoQueryPacket.functionId);
	}
	public HKFundInfoQueryPacket() {
		// Hands the id to the parent constructor; this class adds no setters of its own.
		super(HKFundInfoQueryPacket.functionId);
	}

	/**
	 * Getters here start from an empty string and overwrite it only when dataset is non-null. A
	 * missing dataset therefore reads as empty, not as zero.
	 */
	public String getAssetBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "asset_balance" );
		}
		return ret;
	}


	public String getBuyUndeliverBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "buy_undeliver_balance" );
		}
		return ret;
	}


	public String getCurrentBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "current_balance" );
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
	 * Reads enable_balance_g, a key separate from enable_balance.
	 */
	public String getEnableBalanceG(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "enable_balance_g" );
		}
		return ret;
	}


	public String getEntrustFrozenBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "entrust_frozen_balance" );
		}
		return ret;
	}


	public String getFetchBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "fetch_balance" );
		}
		return ret;
	}


	public String getMarketValue(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "market_value" );
		}
		return ret;
	}


	public String getMoneyName(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "money_name" );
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


	public String getRealBuyFrozen(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "real_buy_frozen" );
		}
		return ret;
	}


	/**
	 * Reads real_buy_frozen_g, distinct from real_buy_frozen.
	 */
	public String getRealBuyFrozenG(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "real_buy_frozen_g" );
		}
		return ret;
	}


	public String getRealSellUnfrozen(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "real_sell_unfrozen" );
		}
		return ret;
	}


	/**
	 * Reads real_sell_unfrozen_g, distinct from real_sell_unfrozen.
	 */
	public String getRealSellUnfrozenG(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "real_sell_unfrozen_g" );
		}
		return ret;
	}


	public String getSellUndeliverBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "sell_undeliver_balance" );
		}
		return ret;
	}


	/**
	 * Same null-dataset fallback as the other getters.
	 */
	public String getUnusualFrozenBalance(){
		String ret = "";
		if( dataset != null ){
			ret = dataset.getString( "unusual_frozen_balance" );
		}
		return ret;
	}


}
