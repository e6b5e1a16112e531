/*
 * Builds and reads the packet with function id 9129. Callers set position_str, request_num and
 * stock_code, then read account fields and the covered lock, pre-short and short amounts from the
 * same dataset. Each setter makes sure its column and a first row exist before writing. Each
 * getter reads one named column and returns an empty string when the packet has no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionCoveredShortagePacket extends OptionTradePacket
{
	
	/**
	 * Both constructors stamp this id on the packet, one through super and the other through
	 * setFunctionId.
	 */
	public static final int functionId = 9129;
	
	public OptionCoveredShortagePacket(byte[] src)
	{
		super(src);
		// This runs after super(src) has handled the bytes, so the packet keeps this class's id
		// whatever the superclass set.
		setFunctionId(functionId);
	}
	

	public OptionCoveredShortagePacket()
	{
		super(functionId);
	}


	public void setPositionStr(String position_str)
	{
		// When the dataset is null, the value is dropped and no error is raised.
		if (dataset != null)
		{
			this.dataset.addColumn("position_str");
			// A row is appended only while the dataset has none, so the first setter creates it
			// and later setters reuse it instead of adding a row each.
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}

	public void setRequestNum(String request_num)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("request_num");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}

	public void setStockCode(String stock_code)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}

	public String getBranchNo()
	{
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	/**
	 * Overrides the superclass getter so the value comes from this packet's client_id column.
	 */
	@Override
	public String getClientId()
	{
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	public String getCoveredLockAmount()
	{
		if (dataset != null)
			return dataset.getString("covered_lock_amount");
		else
			return "";
	}

	public String getCoveredPreshortAmount()
	{
		if (dataset != null)
			return dataset.getString("covered_preshort_amount");
		else
			return "";
	}

	public String getCoveredShortAmount()
	{
		if (dataset != null)
			return dataset.getString("covered_short_amount");
		else
			return "";
	}

	public String getExchangeType()
	{
		if (dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	@Override
	public String getFundAccount()
	{
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getOptionAccount()
	{
		if (dataset != null)
			return dataset.getString("option_account");
		else
			return "";
	}

	public String getPositionStr()
	{
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	public String getStockCode()
	{
		if (dataset != null)
			return dataset.getString("stock_code");
		else
			return "";
	}

	public String getStockType()
	{
		if (dataset != null)
			return dataset.getString("stock_type");
		else
			return "";
	}

}
