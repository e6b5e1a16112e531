/*
 * Builds the request with function id 9121 from filters such as exchange type, accounts, codes,
 * report and serial numbers, a query direction and mode, a position string and a request count. It
 * then reads back fields of each deal, including business amounts, prices and times, entrust
 * details, and real status and type. Setters add their column and, if the dataset is empty, one
 * row before writing; getters read a single named column. A null dataset makes setters do nothing
 * and getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionDealQuery extends OptionTradePacket
{
	
	/**
	 * Both constructors apply this id: the no-argument one through super, the byte-array one by
	 * calling setFunctionId after super(src).
	 */
	public static final int functionId = 9121;
	
	public OptionDealQuery(byte[] src)
	{
		super(src);
		// Because this comes after super(src), the packet is left with this constant as its id.
		setFunctionId(functionId);
	}
	

	public OptionDealQuery()
	{
		super(functionId);
	}


	/**
	 * Overrides the superclass setter so the value goes into this dataset's exchange_type column.
	 */
	@Override
	public void setExchangeType(String exchange_type)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			// The row is appended only when the dataset is empty, so later setters on the same
			// packet reuse that row.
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
	 * query_direction and query_mode are stored as given; this class defines no allowed values for
	 * them.
	 */
	public void setQueryDirection(String query_direction)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("query_direction");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("query_direction", query_direction);
		}
	}

	public void setQueryMode(String query_mode)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("query_mode");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("query_mode", query_mode);
		}
	}

	/**
	 * report_no and serial_no can be both set and read here, and each setter uses the same column
	 * name as its getter.
	 */
	public void setReportNo(String report_no)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("report_no");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("report_no", report_no);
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

	public void setSerialNo(String serial_no)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("serial_no");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("serial_no", serial_no);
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

	/**
	 * Getters return the column's raw string; quantities and prices are not parsed here, so any
	 * conversion happens in the caller.
	 */
	public String getBusinessAmount()
	{
		if (dataset != null)
			return dataset.getString("business_amount");
		else
			return "";
	}

	public String getBusinessBalance()
	{
		if (dataset != null)
			return dataset.getString("business_balance");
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

	public String getEntrustProp()
	{
		if (dataset != null)
			return dataset.getString("entrust_prop");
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
	 * Overrides the superclass getter to read fund_account from this packet's dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if (dataset != null)
			return dataset.getString("fund_account");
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

	public String getOptcontractId()
	{
		if (dataset != null)
			return dataset.getString("optcontract_id");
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

	/**
	 * real_status and real_type are separate columns, and this class applies no combined logic to
	 * them.
	 */
	public String getRealStatus()
	{
		if (dataset != null)
			return dataset.getString("real_status");
		else
			return "";
	}

	public String getRealType()
	{
		if (dataset != null)
			return dataset.getString("real_type");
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
	 * Returns an empty string instead of null when no dataset exists, as each getter in this class
	 * does.
	 */
	public String getTradeName()
	{
		if (dataset != null)
			return dataset.getString("trade_name");
		else
			return "";
	}

}
