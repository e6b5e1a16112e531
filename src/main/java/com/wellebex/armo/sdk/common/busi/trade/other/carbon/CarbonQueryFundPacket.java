/*
 * Builds the request for function ID 405 with a money_type column and reads balance fields from
 * the reply through the inherited bizDataset. setMoneyType appends a row only when the dataset has
 * none, then writes. Every getter returns "" when the dataset is null or the stored value is null
 * or empty, and otherwise the stored text unchanged, with no numeric parsing.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * <p>Description: 查询资金信息</p>
 */
public class CarbonQueryFundPacket extends OtherTradeMarketPacket {

	/**
	 * 协议号
	 */
    public static final int FUNCTION_ID = 405;
    
    public CarbonQueryFundPacket(byte[] value){
        super(value);
        super.setFunctionId(FUNCTION_ID);
    }

    public CarbonQueryFundPacket() {
        super(FUNCTION_ID);
    }
	
    //币种
	public void setMoneyType(String value){
		// With a null dataset the currency is silently dropped; no exception or return value
		// reports it.
		if(super.bizDataset != null){
			bizDataset.insertColumn("money_type");
			if(bizDataset.getRowCount() == 0){
				bizDataset.appendRow();
			}
			bizDataset.updateString("money_type",value);
		}
	}
	//总资产
	public String getAssetBalance(){
		// Amounts are not parsed or summed here: asset_balance is read as stored, not computed
		// from market_value and fund_balance.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("asset_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("asset_balance");
		}
		else{
			return "";
		}
	}
	//当前余额
	public String getCurrentBalance(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("current_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("current_balance");
		}
		else{
			return "";
		}
	}
	//可用余额
	public String getEnableBalance(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("enable_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("enable_balance");
		}
		else{
			return "";
		}
	}
	//可取金额
	public String getFetchBalance(){
		if(super.bizDataset == null){
			return "";
		}
		// fetch_balance and fetch_cash are separate columns read independently; neither getter
		// falls back to the other when blank.
		String value = (String)bizDataset.getString("fetch_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("fetch_balance");
		}
		else{
			return "";
		}
	}
	//取现金额
	public String getFetchCash(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("fetch_cash");
		if(value != null && value.length() > 0){
			return bizDataset.getString("fetch_cash");
		}
		else{
			return "";
		}
	}
	//资金余额
	public String getFundBalance(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("fund_balance");
		if(value != null && value.length() > 0){
			return bizDataset.getString("fund_balance");
		}
		else{
			return "";
		}
	}
	//利息金额
	public String getInterest(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("interest");
		if(value != null && value.length() > 0){
			return bizDataset.getString("interest");
		}
		else{
			return "";
		}
	}
	//总市值
	public String getMarketValue(){
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("market_value");
		if(value != null && value.length() > 0){
			return bizDataset.getString("market_value");
		}
		else{
			return "";
		}
	}
	//币种
	public String getMoneyType(){
		// Reads the same money_type column that setMoneyType writes, so a packet filled through
		// the setter returns its own currency unless it was null or empty.
		if(super.bizDataset == null){
			return "";
		}
		String value = (String)bizDataset.getString("money_type");
		if(value != null && value.length() > 0){
			return bizDataset.getString("money_type");
		}
		else{
			return "";
		}
	}
}
