/*
 * Builds the request for trade function 10071 from an eligibility confirm type, an amount, product
 * identifiers, account fields and a risk flag, and reads back allot_no, init_date and serial_no.
 * Every setter adds its column, appends a row only when none exists, then writes the string. So
 * the fields can be set in any order and share one row. A null dataset makes setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubScription extends TradePacket
{
	/**
	 * Equal to the 10071 literal in both constructors; they do not read this field.
	 */
	public static final int funcId = 10071;

	public FinanceSecuSubScription(byte[] buf)
	{
		super(buf);
		// Runs after super(buf), so 10071 is the function id set last.
		setFunctionId(10071);
	}

	public FinanceSecuSubScription()
	{
		super(10071);
	}
	public void setEligConfirmType(String eligConfirmType)
	{
		if(dataset != null)
		{
			dataset.addColumn("elig_confirm_type");
			// Because of the row check, the first setter called, whichever it is, creates the row.
			// A second call to the same setter finds that row and appends none.
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("elig_confirm_type", eligConfirmType);
		}
	}

	public void setEntrustBalance(String entrustBalance)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_balance");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("entrust_balance", entrustBalance);
		}
	}

	public void setProdAccount(String prodAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_account");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prod_account", prodAccount);
		}
	}

	public void setProdCode(String prodCode)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prod_code", prodCode);
		}
	}

	public void setProdtaNo(String prodtaNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	public void setProdType(String prodType)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_type");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("prod_type", prodType);
		}
	}

	public void setSecumAccount(String secumAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("secum_account");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("secum_account", secumAccount);
		}
	}

	public void setStockAccount(String stockAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	public void setSubRiskFlag(String subRiskFlag)
	{
		if(dataset != null)
		{
			// sub_risk_flag is passed through as text; no value is checked here.
			dataset.addColumn("sub_risk_flag");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("sub_risk_flag", subRiskFlag);
		}
	}

	public void setTaCode(String taCode)
	{
		if(dataset != null)
		{
			dataset.addColumn("ta_code");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("ta_code", taCode);
		}
	}

	public void setTradeAccount(String tradeAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("trade_account");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("trade_account", tradeAccount);
		}
	}

	/**
	 * Getters read reply columns; none of allot_no, init_date or serial_no is written by a setter
	 * here.
	 */
	public String getAllotNo()
	{
		if(dataset != null)
			return dataset.getString("allot_no");
		return "";
	}

	public String getInitDate()
	{
		if(dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	public String getSerialNo()
	{
		if(dataset != null)
			return dataset.getString("serial_no");
		return "";
	}
}
