/*
 * Wraps function 834033 in an IFSTradePacket whose inherited dataset holds every field. Each
 * setter adds a named column, adds a row if the dataset has none, and writes a string into it.
 * Each getter reads a column by name as a string. Setters can be called in any order, because only
 * the first one to find the dataset empty adds the row. When dataset is null, setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuHisTradeQuery extends IFSTradePacket
{
    /**
     * Functionid(834033)
     */
	public final static int functionId = 834033;

    /**
     * 构造函数
     * @param buffer 字节数组
     */
    public IFSOtcSecuHisTradeQuery(byte[] buffer)
    {
        // setFunctionId runs only after the superclass constructor has handled the buffer, so
        // nothing that step sets can replace this class's function id.
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public IFSOtcSecuHisTradeQuery()
    {
        // Gives the id to the superclass at construction, so no separate setFunctionId call is
        // needed on this path.
        super(functionId);
    }

    public void setBeginDate(String begin_date) 
	{
		// With no dataset the value is dropped without an error, so the caller gets no sign that
		// the setter did nothing.
		if(dataset != null)
		{
			// The column is named before the row check and the write, so updateString below
			// targets a column this call has just declared.
			dataset.addColumn("begin_date");

			// Only an empty dataset gets a row. For example, calling setBeginDate and then
			// setEndDate appends on the first call only, because the second call sees a non-zero
			// count.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("begin_date", begin_date);
		}
	}

	/**
	 * Overrides the superclass setClientId with the same column, row and write steps as the other
	 * setters in this class.
	 */
	@Override
	public void setClientId(String client_id) 
	{
		if(dataset != null)
		{
			dataset.addColumn("client_id");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("client_id", client_id);
		}
	}

	public void setEndDate(String end_date) 
	{
		if(dataset != null)
		{
			dataset.addColumn("end_date");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("end_date", end_date);
		}
	}

	public void setEntrustNo(String entrust_no) 
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_no");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("entrust_no", entrust_no);
		}
	}

	@Override
	public void setFundAccount(String fund_account) 
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_account");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("fund_account", fund_account);
		}
	}

	@Override
	public void setOpEntrustWay(String op_entrust_way) 
	{
		if(dataset != null)
		{
			dataset.addColumn("op_entrust_way");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * setPositionStr writes the same position_str column that getPositionStr reads, so both sides
	 * use one column key.
	 */
	public void setPositionStr(String position_str) 
	{
		if(dataset != null)
		{
			dataset.addColumn("position_str");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("position_str", position_str);
		}
	}

	public void setProdCode(String prod_code) 
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_code");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prod_code", prod_code);
		}
	}

	public void setProdtaNo(String prodta_no) 
	{
		if(dataset != null)
		{
			dataset.addColumn("prodta_no");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prodta_no", prodta_no);
		}
	}

	public void setRequestNum(String request_num) 
	{
		if(dataset != null)
		{
			dataset.addColumn("request_num");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("request_num", request_num);
		}
	}

	public void setSecumAccount(String secum_account) 
	{
		if(dataset != null)
		{
			dataset.addColumn("secum_account");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("secum_account", secum_account);
		}
	}

	/**
	 * Each getter in this class returns an empty string when dataset is null, so an empty result
	 * can mean either no dataset or an empty value in the column.
	 */
	public String getBusinessAmount()  
	{
		return dataset != null ? dataset.getString("business_amount") : "";
	}

	public String getBusinessPrice()  
	{
		return dataset != null ? dataset.getString("business_price") : "";
	}

	public String getEntrustAmount()  
	{
		return dataset != null ? dataset.getString("entrust_amount") : "";
	}

	public String getEntrustDate()  
	{
		return dataset != null ? dataset.getString("entrust_date") : "";
	}

	/**
	 * Reads the entrust_no column that setEntrustNo writes; the key must stay the same in both
	 * methods.
	 */
	public String getEntrustNo()  
	{
		return dataset != null ? dataset.getString("entrust_no") : "";
	}

	public String getEntrustPrice()  
	{
		return dataset != null ? dataset.getString("entrust_price") : "";
	}

	public String getEntrustStatus()  
	{
		return dataset != null ? dataset.getString("entrust_status") : "";
	}

	public String getEntrustTime()  
	{
		return dataset != null ? dataset.getString("entrust_time") : "";
	}

	/**
	 * error_no is read the same way as any other column here, and it is also an empty string when
	 * there is no dataset.
	 */
	public String getErrorNo()  
	{
		return dataset != null ? dataset.getString("error_no") : "";
	}

	public String getPositionStr()  
	{
		return dataset != null ? dataset.getString("position_str") : "";
	}

	public String getProdCode()  
	{
		return dataset != null ? dataset.getString("prod_code") : "";
	}

	public String getProdName()  
	{
		return dataset != null ? dataset.getString("prod_name") : "";
	}

	public String getProdProp()  
	{
		return dataset != null ? dataset.getString("prod_prop") : "";
	}

	public String getProdtaNo()  
	{
		return dataset != null ? dataset.getString("prodta_no") : "";
	}

	public String getReportNo()  
	{
		return dataset != null ? dataset.getString("report_no") : "";
	}

	public String getReportTime()  
	{
		return dataset != null ? dataset.getString("report_time") : "";
	}

	public String getSecumAccount()  
	{
		return dataset != null ? dataset.getString("secum_account") : "";
	}

}
