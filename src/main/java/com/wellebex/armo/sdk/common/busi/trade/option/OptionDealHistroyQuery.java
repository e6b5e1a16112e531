/*
 * Builds the request with function id 9191 from a date range, account, option and stock filters, a
 * position string and a request count. It reads back the fields of each returned deal: amounts,
 * balances, prices, fees, status and identifiers. Setters add their column, append a first row
 * only if the dataset is empty, then write; getters read one column by name. With no dataset,
 * setters do nothing and getters return an empty string, never null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDealHistroyQuery extends OptionTradePacket
{
	
	/**
	 * Both constructors apply this id; the byte-array constructor sets it explicitly after the
	 * superclass constructor returns.
	 */
	public static final int functionId = 9191;
	
	public OptionDealHistroyQuery(byte[] src)
	{
		super(src);
		// Placed after super(src), so the final id is this constant regardless of what super(src)
		// set.
		setFunctionId(functionId);
	}
	

	public OptionDealHistroyQuery()
	{
		super(functionId);
	}


	/**
	 * start_date and end_date are separate columns stored as given; no format or ordering between
	 * the two is checked here.
	 */
	public void setEndDate(String end_date)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("end_date");
			// Only an empty dataset gets a new row, so chained setters fill one row instead of
			// creating one per field.
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * Overrides the superclass setter so exchange_type is written into this packet's dataset with
	 * the same add-column and single-row steps.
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
	 * Writes the same position_str column that getPositionStr reads, so both sides use one column
	 * name.
	 */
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

	/**
	 * request_num is kept as a string, and no numeric check is made before it is stored.
	 */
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

	/**
	 * Each getter returns the raw string from its column without parsing, so the caller converts
	 * numeric fields such as this balance if needed.
	 */
	public String getBusinessBalance()
	{
		if (dataset != null)
			return dataset.getString("business_balance");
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

	public String getBusinessStatus()
	{
		if (dataset != null)
			return dataset.getString("business_status");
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

	public String getBusinessTimes()
	{
		if (dataset != null)
			return dataset.getString("business_times");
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

	/**
	 * Reads the exchange_type column that setExchangeType writes.
	 */
	public String getExchangeType()
	{
		if (dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	/**
	 * fare0 to fare3 and farex are five distinct columns, each read on its own.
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

	public String getSerialNo()
	{
		if (dataset != null)
			return dataset.getString("serial_no");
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
	 * Like the other getters, this falls back to an empty string when no dataset is attached.
	 */
	public String getStockName()
	{
		if (dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}

}
