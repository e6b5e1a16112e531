/*
 * Builds the request for trade function 10075 from an allot number, an init date, an op flag and
 * two account fields, and reads back init_date and serial_no. Each setter adds its column, appends
 * a row only if none exists, and writes the string. A null dataset skips setters and makes getters
 * return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_yuyue;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuSubWithdraw extends TradePacket
{
	public static final int funcId = 10075;

	public FinanceSecuSubWithdraw(byte[] buf)
	{
		super(buf);
		// Applied after super(buf); keep this literal equal to funcId.
		setFunctionId(10075);
	}

	public FinanceSecuSubWithdraw()
	{
		super(10075);
	}
	public void setAllotNo(String allotNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("allot_no");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("allot_no", allotNo);
		}
	}

	public void setInitDate(String initDate)
	{
		if(dataset != null)
		{
			dataset.addColumn("init_date");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("init_date", initDate);
		}
	}

	public void setOpFlag(String opFlag)
	{
		if(dataset != null)
		{
			dataset.addColumn("op_flag");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("op_flag", opFlag);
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

	public void setTradeAccount(String tradeAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("trade_account");
			if(dataset.getRowCount() == 0)dataset.appendRow();
			dataset.updateString("trade_account", tradeAccount);
		}
	}

	public String getInitDate()
	{
		// init_date is the same column that setInitDate writes, so one key serves both request and
		// reply.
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
