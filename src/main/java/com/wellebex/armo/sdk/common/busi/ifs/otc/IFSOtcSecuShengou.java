/*
 * Wraps function 834011 in an IFSTradePacket and keeps its fields in the inherited dataset. It has
 * the same setters as IFSOtcSecuRengou except bank_no, pay_account and pay_kind, and the same
 * three string getters. Each setter adds its column, appends a row only if the dataset is empty,
 * and writes a string. Getters return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuShengou extends IFSTradePacket
{
    /**
     * Functionid(834011)
     */
	public final static int functionId = 834011;

    /**
     * 构造函数
     * @param buffer 字节数组
     */
    public IFSOtcSecuShengou(byte[] buffer)
    {
        // The function id is set after the superclass constructor finishes with the buffer, so the
        // packet keeps this class's id.
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public IFSOtcSecuShengou()
    {
        super(functionId);
    }

    @Override
    public void setClientId(String client_id) 
	{
		// A null dataset makes this and every other setter here a silent no-op.
		if(dataset != null)
		{
			dataset.addColumn("client_id");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("client_id", client_id);
		}
	}

	public void setDeveloper(String developer) 
	{
		if(dataset != null)
		{
			dataset.addColumn("developer");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("developer", developer);
		}
	}

	public void setEligConfirmType(String elig_confirm_type) 
	{
		if(dataset != null)
		{
			dataset.addColumn("elig_confirm_type");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("elig_confirm_type", elig_confirm_type);
		}
	}

	/**
	 * The balance is written as a String under entrust_balance with no parsing or checking in this
	 * class.
	 */
	public void setEntrustBalance(String entrust_balance) 
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_balance");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("entrust_balance", entrust_balance);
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
	 * allot_no is read under the same key that IFSOtcSecuShuhui.setAllotNo writes.
	 */
	public String getAllotNo()  
	{
		return dataset != null ? dataset.getString("allot_no") : "";
	}

	public String getInitDate()  
	{
		return dataset != null ? dataset.getString("init_date") : "";
	}

	public String getSerialNo()  
	{
		return dataset != null ? dataset.getString("serial_no") : "";
	}

}
