/*
 * Builds the request for trade function 10073 from an allot number, an amount, an exceed flag, a
 * hoped-for date and product and account identifiers. It reads back allot_no, init_date,
 * redeem_info and serial_no. All setters share one pattern: add the column, append a row only if
 * none exists, then write the string, so any order gives one row. When dataset is null, setters do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubRedeem extends TradePacket
{
	public static final int funcId = 10073;

	public FinanceSecuSubRedeem(byte[] buf)
	{
		super(buf);
		// Applied after super(buf) to match funcId; the literal and the constant must be kept
		// equal.
		setFunctionId(10073);
	}

	public FinanceSecuSubRedeem()
	{
		super(10073);
	}
	public void setAllotNo(String allotNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("allot_no");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			// allot_no is both written here and read by getAllotNo, so the two use one key.
			dataset.updateString("allot_no", allotNo);
		}
	}

	public void setAmount(String amount)
	{
		if(dataset != null)
		{
			dataset.addColumn("amount");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			// amount is passed as a string without checks, so an empty or non-numeric value
			// reaches the dataset as is.
			dataset.updateString("amount", amount);
		}
	}

	public void setExceedFlag(String exceedFlag)
	{
		if(dataset != null)
		{
			// The column key is exceedflag with no underscore, unlike the underscored keys
			// elsewhere; anything reading this field must use that exact key.
			dataset.addColumn("exceedflag");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("exceedflag", exceedFlag);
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

	/**
	 * redeem_info is only read; no setter here writes it.
	 */
	public String getRedeemInfo()
	{
		if(dataset != null)
			return dataset.getString("redeem_info");
		return "";
	}

	public String getSerialNo()
	{
		if(dataset != null)
			return dataset.getString("serial_no");
		return "";
	}
}
