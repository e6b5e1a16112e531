package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Builds a request packet for SUBSCRIPTION_FUNCTION_ID. Nine setters each write one string column
 * into the inherited dataset, and three getters read allot_no, init_date and serial_no from that
 * same dataset. Values stay strings, so amounts such as entrust_balance are neither parsed nor
 * range-checked here. Setters may be called in any order, because the first one on an empty
 * dataset creates the row that the others then update.
 */
public class FinanceSecuSubscription extends TradePacket {

	public static final int SUBSCRIPTION_FUNCTION_ID = 10411;

	
	/**
	 * Builds the packet from a received byte buffer through the base class. It then sets the
	 * function id to this class's constant, so a parsed packet carries the same id as one built
	 * with the no-argument constructor.
	 */
	public FinanceSecuSubscription(byte[] buffer) {
		super(buffer);
		setFunctionId(SUBSCRIPTION_FUNCTION_ID);
	}

	public FinanceSecuSubscription()
	{
		super(SUBSCRIPTION_FUNCTION_ID);
	}

	
	/**
	 * Each setter does nothing when dataset is null. Otherwise it adds its column, appends a row
	 * only when the dataset has none, and updates the column. Repeated setter calls therefore fill
	 * one row rather than adding a row per call.
	 */
	public void setEligConfirmType(String elig_confirm_type)
	{
		if(dataset!=null)
		{
			dataset.addColumn("elig_confirm_type");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("elig_confirm_type",elig_confirm_type);
		}
	}
	
	
	public void setEntrustBalance(String entrust_balance)
	{
		if(dataset!=null)
		{
			dataset.addColumn("entrust_balance");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_balance",entrust_balance);
		}
	}
	
	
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
	
	
	public void setStockAccount(String stock_account)
	{
		if(dataset!=null)
		{
			dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account",stock_account);
		}
	}
	
	
	public void setSubRiskFlag(String sub_risk_flag)
	{
		if(dataset!=null)
		{
			dataset.addColumn("sub_risk_flag");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("sub_risk_flag",sub_risk_flag);
		}
	}
	
	
	public void setTaCode(String ta_code)
	{
		if(dataset!=null)
		{
			dataset.addColumn("ta_code");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("ta_code",ta_code);
		}
	}
	
	
	public void setTradeAccount(String trade_account)
	{
		if(dataset!=null)
		{
			dataset.addColumn("trade_account");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("trade_account",trade_account);
		}
	}
	

	/**
	 * Each getter returns an empty string when there is no dataset; otherwise it returns whatever
	 * getString yields for the named column.
	 */
	public String getAllotNo()
	{
		if(dataset!=null){
			return dataset.getString("allot_no");
		}else{
			return "";
		}
	}

	
	public String getInitDate()
	{
		if(dataset!=null){
			return dataset.getString("init_date");
		}else{
			return "";
		}
	}

	
	public String getSerialNo()
	{
		if(dataset!=null){
			return dataset.getString("serial_no");
		}else{
			return "";
		}
	}

}
