/*
 * Builds the request with function id 9193, filtering by delivery type, date range, exchange type,
 * money type, account, option code, position string and request count. It reads back each result
 * row: business flag, id, name, type and price, entrust details, five fee columns, occurring and
 * post amounts and balances, report number and time, seat number and stock details. Setters add
 * their column and create one row only when the dataset is empty; getters read one column each.
 * Without a dataset, setters ignore their input and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDeliveryHistroyQuery extends OptionTradePacket
{
	
	/**
	 * Both constructors set this on the packet, one through super and the other through
	 * setFunctionId.
	 */
	public static final int functionId = 9193;
	
	public OptionDeliveryHistroyQuery(byte[] src)
	{
		super(src);
		// This must follow super(src) so the id this class defines is the one left on the packet.
		setFunctionId(functionId);
	}
	

	public OptionDeliveryHistroyQuery()
	{
		super(functionId);
	}


	/**
	 * Unlike OptionDealHistroyQuery, this request also accepts deliver_type and money_type
	 * filters, and their values are stored without checks.
	 */
	public void setDeliverType(String deliver_type)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("deliver_type");
			// Appending only when the row count is zero keeps later setters from adding more rows,
			// so their values go to the row already there.
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("deliver_type", deliver_type);
		}
	}

	public void setEndDate(String end_date)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("end_date");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			// Nothing ties end_date to start_date; both are stored as given.
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * Overrides the superclass setter so exchange_type goes into this packet's dataset.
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

	public void setMoneyType(String money_type)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("money_type");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("money_type", money_type);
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

	public void setPositionStr(String position_str)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("position_str");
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

	public void setStartDate(String start_date)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("start_date");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("start_date", start_date);
		}
	}

	public String getBusinessBalance()
	{
		if (dataset != null)
			return dataset.getString("business_balance");
		else
			return "";
	}

	/**
	 * business_flag, business_id, business_name and business_type are four separate columns read
	 * with the same logic.
	 */
	public String getBusinessFlag()
	{
		if (dataset != null)
			return dataset.getString("business_flag");
		else
			return "";
	}

	public String getBusinessId()
	{
		if (dataset != null)
			return dataset.getString("business_id");
		else
			return "";
	}

	public String getBusinessName()
	{
		if (dataset != null)
			return dataset.getString("business_name");
		else
			return "";
	}

	public String getBusinessPrice()
	{
		if (dataset != null)
			return dataset.getString("business_price");
		else
			return "";
	}

	public String getBusinessTime()
	{
		if (dataset != null)
			return dataset.getString("business_time");
		else
			return "";
	}

	public String getBusinessType()
	{
		if (dataset != null)
			return dataset.getString("business_type");
		else
			return "";
	}

	public String getCoveredFlag()
	{
		if (dataset != null)
			return dataset.getString("covered_flag");
		else
			return "";
	}

	public String getEntrustBs()
	{
		if (dataset != null)
			return dataset.getString("entrust_bs");
		else
			return "";
	}

	/**
	 * entrust_date has a getter but no setter in this class writes it.
	 */
	public String getEntrustDate()
	{
		if (dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}

	public String getEntrustNo()
	{
		if (dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}

	public String getEntrustOc()
	{
		if (dataset != null)
			return dataset.getString("entrust_oc");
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

	/**
	 * The fee columns fare0 through fare3 and farex come back as raw strings; summing or parsing
	 * them is left to the caller.
	 */
	public String getFare0()
	{
		if (dataset != null)
			return dataset.getString("fare0");
		else
			return "";
	}

	public String getFare1()
	{
		if (dataset != null)
			return dataset.getString("fare1");
		else
			return "";
	}

	public String getFare2()
	{
		if (dataset != null)
			return dataset.getString("fare2");
		else
			return "";
	}

	public String getFare3()
	{
		if (dataset != null)
			return dataset.getString("fare3");
		else
			return "";
	}

	public String getFarex()
	{
		if (dataset != null)
			return dataset.getString("farex");
		else
			return "";
	}

	public String getInitDate()
	{
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	/**
	 * The occur_ and post_ columns are read independently, and no relation between them is
	 * computed here.
	 */
	public String getOccurAmount()
	{
		if (dataset != null)
			return dataset.getString("occur_amount");
		else
			return "";
	}

	public String getOccurBalance()
	{
		if (dataset != null)
			return dataset.getString("occur_balance");
		else
			return "";
	}

	public String getOptcontractId()
	{
		if (dataset != null)
			return dataset.getString("optcontract_id");
		else
			return "";
	}

	public String getOptholdType()
	{
		if (dataset != null)
			return dataset.getString("opthold_type");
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

	public String getOptionCode()
	{
		if (dataset != null)
			return dataset.getString("option_code");
		else
			return "";
	}

	public String getOptionName()
	{
		if (dataset != null)
			return dataset.getString("option_name");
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

	public String getPostAmount()
	{
		if (dataset != null)
			return dataset.getString("post_amount");
		else
			return "";
	}

	public String getPostBalance()
	{
		if (dataset != null)
			return dataset.getString("post_balance");
		else
			return "";
	}

	public String getRemark()
	{
		if (dataset != null)
			return dataset.getString("remark");
		else
			return "";
	}

	public String getReportNo()
	{
		if (dataset != null)
			return dataset.getString("report_no");
		else
			return "";
	}

	/**
	 * report_time is read as text without any time parsing.
	 */
	public String getReportTime()
	{
		if (dataset != null)
			return dataset.getString("report_time");
		else
			return "";
	}

	/**
	 * seat_no has no setter in this class and is only read.
	 */
	public String getSeatNo()
	{
		if (dataset != null)
			return dataset.getString("seat_no");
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

	/**
	 * Falls back to an empty string when there is no dataset, like the other getters here.
	 */
	public String getStockName()
	{
		if (dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}

}
