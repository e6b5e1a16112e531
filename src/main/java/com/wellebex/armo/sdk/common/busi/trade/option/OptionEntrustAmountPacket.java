/*
 * Builds the request with function id 9110 from order parameters: covered flag, entrust_bs,
 * entrust_oc, price, entrust property, exchange type, account and option code. It reads a single
 * result, enable_amount. Each setter adds its column, appends the first row only if none exists,
 * and writes its value. When the dataset is null, nothing happens.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustAmountPacket extends OptionTradePacket
{
	
	public static final int functionId = 9110;
	
	public OptionEntrustAmountPacket(byte[] src)
	{
		super(src);
		// Placed after super(src) so the final id is this class's constant.
		setFunctionId(functionId);
	}
	

	public OptionEntrustAmountPacket()
	{
		super(functionId);
	}


	public void setCoveredFlag(String covered_flag)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("covered_flag");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("covered_flag", covered_flag);
		}
	}

	public void setEntrustBs(String entrust_bs)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("entrust_bs");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("entrust_bs", entrust_bs);
		}
	}

	public void setEntrustOc(String entrust_oc)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("entrust_oc");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("entrust_oc", entrust_oc);
		}
	}

	/**
	 * entrust_price is passed as a string, so no rounding or numeric check happens before it is
	 * stored.
	 */
	public void setEntrustPrice(String entrust_price)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("entrust_price");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("entrust_price", entrust_price);
		}
	}

	public void setEntrustProp(String entrust_prop)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("entrust_prop");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("entrust_prop", entrust_prop);
		}
	}

	/**
	 * Overrides the superclass setter to store exchange_type in this dataset.
	 */
	@Override
	public void setExchangeType(String exchange_type)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}

	public void setOptionAccount(String option_account)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("option_account");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("option_account", option_account);
		}
	}

	public void setOptionCode(String option_code)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("option_code");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("option_code", option_code);
		}
	}

	/**
	 * This is the only getter; it returns enable_amount as text, or an empty string when no
	 * dataset exists.
	 */
	public String getEnableAmount()
	{
		if (dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

}
