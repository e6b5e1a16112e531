/*
 * Builds a request packet for TRADE_CONFIRM_FUNCTION_ID. Four setters put prod_code, prod_prop,
 * prodta_no and secum_account into the inherited dataset. The getters read columns such as prices,
 * amounts, balances, product name, money type and error fields from that same dataset. Every value
 * passes through as a string, with no parsing of prices or amounts. prod_code, prodta_no and
 * secum_account can be both set and read, and all of these methods share the one dataset field.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuTradeConfirm extends TradePacket {

	public static final int TRADE_CONFIRM_FUNCTION_ID = 10490;

	
	/**
	 * The base class builds the packet from the buffer first; setting the function id afterwards
	 * makes a parsed packet report this class's constant.
	 */
	public FinanceSecuTradeConfirm(byte[] buffer) {
		super(buffer);
		setFunctionId(TRADE_CONFIRM_FUNCTION_ID);
	}

	/**
	 * An empty request is created through the base class with the confirm function id, and the
	 * setters below then fill its dataset.
	 */
	public FinanceSecuTradeConfirm()
	{
		super(TRADE_CONFIRM_FUNCTION_ID);
	}

	
	/**
	 * Does nothing without a dataset. Otherwise the column is added and a row is appended only
	 * when none exists, so the first setter call on an empty dataset creates the row that later
	 * setters update.
	 */
	public void setProdCode(String prod_code)
	{
		if(dataset!=null)
		{
			dataset.addColumn("prod_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_code",prod_code);
		}
	}
	
	
	public void setProdProp(String prod_prop)
	{
		if(dataset!=null)
		{
			dataset.addColumn("prod_prop");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prod_prop",prod_prop);
		}
	}
	
	
	public void setProdtaNo(String prodta_no)
	{
		if(dataset!=null)
		{
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("prodta_no",prodta_no);
		}
	}
	
	
	public void setSecumAccount(String secum_account)
	{
		if(dataset!=null)
		{
			dataset.addColumn("secum_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("secum_account",secum_account);
		}
	}
	

	/**
	 * Each getter returns an empty string when dataset is null; otherwise it returns the dataset's
	 * value for that column unchanged.
	 */
	public String getBranchNo()
	{
		if(dataset!=null){
			return dataset.getString("branch_no");
		}else{
			return "";
		}
	}

	
	public String getCostPrice()
	{
		if(dataset!=null){
			return dataset.getString("cost_price");
		}else{
			return "";
		}
	}

	
	public String getDownPrice()
	{
		if(dataset!=null){
			return dataset.getString("down_price");
		}else{
			return "";
		}
	}

	
	public String getEnableAmount()
	{
		if(dataset!=null){
			return dataset.getString("enable_amount");
		}else{
			return "";
		}
	}

	
	public String getEnableBalance()
	{
		if(dataset!=null){
			return dataset.getString("enable_balance");
		}else{
			return "";
		}
	}

	
	/**
	 * Overrides the base getErrorInfo so the message comes from this packet's error_info column,
	 * and falls back to an empty string when there is no dataset.
	 */
	@Override
	public String getErrorInfo()
	{
		if(dataset!=null){
			return dataset.getString("error_info");
		}else{
			return "";
		}
	}

	
	/**
	 * error_no is returned as a string, the same way as the other columns.
	 */
	public String getErrorNo()
	{
		if(dataset!=null){
			return dataset.getString("error_no");
		}else{
			return "";
		}
	}

	
	/**
	 * Overrides the base getFundAccount to read fund_account from this packet's dataset, with the
	 * same empty-string result when there is no dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset!=null){
			return dataset.getString("fund_account");
		}else{
			return "";
		}
	}

	
	public String getHandFlag()
	{
		if(dataset!=null){
			return dataset.getString("hand_flag");
		}else{
			return "";
		}
	}

	
	public String getHighAmount()
	{
		if(dataset!=null){
			return dataset.getString("high_amount");
		}else{
			return "";
		}
	}

	
	public String getLastPrice()
	{
		if(dataset!=null){
			return dataset.getString("last_price");
		}else{
			return "";
		}
	}

	
	public String getLowAmount()
	{
		if(dataset!=null){
			return dataset.getString("low_amount");
		}else{
			return "";
		}
	}

	
	public String getMoneyType()
	{
		if(dataset!=null){
			return dataset.getString("money_type");
		}else{
			return "";
		}
	}

	
	/**
	 * prod_code, like prodta_no and secum_account below, is also written by a setter in this
	 * class, so the getter and setter use the same column name.
	 */
	public String getProdCode()
	{
		if(dataset!=null){
			return dataset.getString("prod_code");
		}else{
			return "";
		}
	}

	
	public String getProdName()
	{
		if(dataset!=null){
			return dataset.getString("prod_name");
		}else{
			return "";
		}
	}

	
	public String getProdtaNo()
	{
		if(dataset!=null){
			return dataset.getString("prodta_no");
		}else{
			return "";
		}
	}

	
	public String getSecumAccount()
	{
		if(dataset!=null){
			return dataset.getString("secum_account");
		}else{
			return "";
		}
	}

	
	public String getStockInterest()
	{
		if(dataset!=null){
			return dataset.getString("stock_interest");
		}else{
			return "";
		}
	}

	
	public String getTransmitAmount()
	{
		if(dataset!=null){
			return dataset.getString("transmit_amount");
		}else{
			return "";
		}
	}

	
	public String getUpPrice()
	{
		if(dataset!=null){
			return dataset.getString("up_price");
		}else{
			return "";
		}
	}

}
