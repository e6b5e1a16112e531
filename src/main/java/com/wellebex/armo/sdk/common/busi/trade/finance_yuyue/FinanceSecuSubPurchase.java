/*
 * Builds the request for trade function 10072 from an amount, a hoped-for date, product
 * identifiers and several account fields, and reads back allot_no, init_date and serial_no. Each
 * setter adds its column, appends a row only when the row count is zero, and writes a string. So
 * setters may be called in any order and together create one row. With a null dataset, setters are
 * skipped and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubPurchase extends TradePacket
{
	/**
	 * Must stay equal to the 10072 literal used in both constructors.
	 */
	public static final int funcId = 10072;

	public FinanceSecuSubPurchase(byte[] buf)
	{
		super(buf);
		// Sets 10072 after the superclass has handled buf.
		setFunctionId(10072);
	}

	public FinanceSecuSubPurchase()
	{
		super(10072);
	}
	public void setEntrustBalance(String entrustBalance)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_balance");
			// Checking the row count before each write keeps the request to one row, even when
			// setEntrustBalance runs first.
			if(dataset.getRowCount() == 0)dataset.appendRow();
			// The amount goes in as text unchanged, for example "1000.00" stays "1000.00"; no
			// rounding or parsing happens here.
			dataset.updateString("entrust_balance", entrustBalance);
		}
	}

	public void setHopeDate(String hopeDate)
	{
		if(dataset != null)
		{
			dataset.addColumn("hope_date");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("hope_date", hopeDate);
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
	 * Getters only read: allot_no, init_date and serial_no are not written by any setter in this
	 * class.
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
