/*
 * Wraps function 834006 in an IFSTradePacket and sets and reads its fields through the inherited
 * dataset. The four setters each add their column, add a row only while the dataset is empty, and
 * write a string. The getters read columns by name and return an empty string when dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuIntentQuoteQuery extends IFSTradePacket
{
    /**
     * Functionid(834006)
     */
	public final static int functionId = 834006;

    /**
     * 构造函数
     * @param buffer 字节数组
     */
    public IFSOtcSecuIntentQuoteQuery(byte[] buffer)
    {
        // The function id is set after super(buffer) returns, so this class's id is the one the
        // packet ends up with.
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public IFSOtcSecuIntentQuoteQuery()
    {
        super(functionId);
    }

    /**
     * Overrides the superclass setter and writes op_entrust_way with the same add-column,
     * ensure-row, write steps used below.
     */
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
	 * prod_code, prod_type and trans_type are written here under the same keys that getProdCode,
	 * getProdType and getTransType read.
	 */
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

	public void setProdType(String prod_type) 
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_type");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("prod_type", prod_type);
		}
	}

	public void setTransType(String trans_type) 
	{
		if(dataset != null)
		{
			dataset.addColumn("trans_type");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("trans_type", trans_type);
		}
	}

	/**
	 * Overrides only the reading side for client_id; this class declares no client_id setter of
	 * its own.
	 */
	@Override
	public String getClientId()  
	{
		return dataset != null ? dataset.getString("client_id") : "";
	}

	public String getClientName()  
	{
		return dataset != null ? dataset.getString("client_name") : "";
	}

	public String getConferNo()  
	{
		return dataset != null ? dataset.getString("confer_no") : "";
	}

	public String getEntrustAmount()  
	{
		return dataset != null ? dataset.getString("entrust_amount") : "";
	}

	public String getEntrustPrice()  
	{
		return dataset != null ? dataset.getString("entrust_price") : "";
	}

	/**
	 * The column key is phonecode with no underscore, so it does not split the way the method name
	 * does; the key must match the dataset column exactly.
	 */
	public String getPhoneCode()  
	{
		return dataset != null ? dataset.getString("phonecode") : "";
	}

	public String getProdCode()  
	{
		return dataset != null ? dataset.getString("prod_code") : "";
	}

	public String getProdName()  
	{
		return dataset != null ? dataset.getString("prod_name") : "";
	}

	public String getProdType()  
	{
		return dataset != null ? dataset.getString("prod_type") : "";
	}

	public String getRecordStatus()  
	{
		return dataset != null ? dataset.getString("record_status") : "";
	}

	public String getRemark()  
	{
		return dataset != null ? dataset.getString("remark") : "";
	}

	/**
	 * Like every getter here, this gives an empty string rather than null when dataset is null.
	 */
	public String getReportSeqno()  
	{
		return dataset != null ? dataset.getString("report_seqno") : "";
	}

	public String getReportTime()  
	{
		return dataset != null ? dataset.getString("report_time") : "";
	}

	public String getSerialNo()  
	{
		return dataset != null ? dataset.getString("serial_no") : "";
	}

	public String getSpareFlag()  
	{
		return dataset != null ? dataset.getString("spare_flag") : "";
	}

	public String getTransType()  
	{
		return dataset != null ? dataset.getString("trans_type") : "";
	}

	public String getUnitCode()  
	{
		return dataset != null ? dataset.getString("unit_code") : "";
	}

}
