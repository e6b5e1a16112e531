/*
 * Builds the request with function id 28731 from two string fields, batch_entrust_info and its
 * head. It reads back per-order results such as batch and entrust numbers, codes, amounts, prices
 * and error_result. Setters create the column and, on an empty dataset, a first row before
 * writing. Getters read a named column or return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustBatchPacket extends OptionTradePacket
{
	
	public static final int functionId = 28731;
	
	public OptionEntrustBatchPacket(byte[] src)
	{
		super(src);
		// Runs after super(src) so the packet carries this class's id.
		setFunctionId(functionId);
	}
	

	public OptionEntrustBatchPacket()
	{
		super(functionId);
	}


	/**
	 * The whole batch is written as one string value; this class does not split or check it.
	 */
	public void setBatchEntrustInfo(String batch_entrust_info)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("batch_entrust_info");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			dataset.updateString("batch_entrust_info", batch_entrust_info);
		}
	}

	public void setBatchEntrustInfoHead(String batch_entrust_info_head)
	{
		if (dataset != null)
		{
			this.dataset.addColumn("batch_entrust_info_head");
			if(dataset.getRowCount()==0)
				this.dataset.appendRow();
			// Shares the first row with batch_entrust_info, since a row is appended only when the
			// dataset is empty.
			dataset.updateString("batch_entrust_info_head", batch_entrust_info_head);
		}
	}

	public String getBatchNo()
	{
		if (dataset != null)
			return dataset.getString("batch_no");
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

	public String getEntrustAmount()
	{
		if (dataset != null)
			return dataset.getString("entrust_amount");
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

	public String getEntrustPrice()
	{
		if (dataset != null)
			return dataset.getString("entrust_price");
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

	/**
	 * error_result is read as raw text, and this class does not interpret it.
	 */
	public String getErrorResult()
	{
		if (dataset != null)
			return dataset.getString("error_result");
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

	public String getReportNo()
	{
		if (dataset != null)
			return dataset.getString("report_no");
		else
			return "";
	}

}
