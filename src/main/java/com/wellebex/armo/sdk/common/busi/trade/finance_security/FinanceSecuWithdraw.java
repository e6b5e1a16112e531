/*
 * Builds a request packet for WITHDRAW_FUNCTION_ID. Six setters write allot_no, original_date,
 * prod_code, prodta_no, secum_account and trade_account into the inherited dataset, and init_date
 * and serial_no are read back from it. All values are plain strings, so original_date is not
 * parsed or checked. With no dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuWithdraw extends TradePacket {

	public static final int WITHDRAW_FUNCTION_ID = 10414;

	
	/**
	 * Parses through the base class, then sets this class's function id so the parsed packet
	 * matches one built empty.
	 */
	public FinanceSecuWithdraw(byte[] buffer) {
		super(buffer);
		setFunctionId(WITHDRAW_FUNCTION_ID);
	}

	public FinanceSecuWithdraw()
	{
		super(WITHDRAW_FUNCTION_ID);
	}

	
	/**
	 * The first setter called on an empty dataset appends the single row, and later setters update
	 * that row. Calling one setter twice replaces its value.
	 */
	public void setAllotNo(String allot_no)
	{
		if(dataset!=null)
		{
			dataset.addColumn("allot_no");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("allot_no",allot_no);
		}
	}
	
	
	public void setOriginalDate(String original_date)
	{
		if(dataset!=null)
		{
			dataset.addColumn("original_date");
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}
			dataset.updateString("original_date",original_date);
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
	 * Returns an empty string only when dataset is null; otherwise it returns the column value as
	 * the dataset gives it.
	 */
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
