/*
 * Wraps function 834010 in an IFSTradePacket that stores its fields in the inherited dataset. Each
 * setter adds a named column, appends a row only when the dataset has none, and writes a string.
 * The getters read allot_no, init_date and serial_no back as strings. When dataset is null,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuRengou extends IFSTradePacket
{
    /**
     * Functionid(834010)
     */
	public final static int functionId = 834010;

    /**
     * 构造函数
     * @param buffer 字节数组
     */
    public IFSOtcSecuRengou(byte[] buffer)
    {
        // setFunctionId follows super(buffer), so the id declared here replaces anything set while
        // the buffer was handled.
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public IFSOtcSecuRengou()
    {
        super(functionId);
    }

    /**
     * bank_no, pay_account and pay_kind are the three setters in this class that IFSOtcSecuShengou
     * does not declare.
     */
    public void setBankNo(String bank_no) 
	{
		if(dataset != null)
		{
			dataset.addColumn("bank_no");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("bank_no", bank_no);
		}
	}

	@Override
	public void setClientId(String client_id) 
	{
		if(dataset != null)
		{
			dataset.addColumn("client_id");

			// As in every setter here, the row is appended only when the count is zero, so setting
			// many fields still appends at most one row.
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
	 * entrust_balance is passed and stored as a String, so the caller must format the amount
	 * before calling.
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

	public void setPayAccount(String pay_account) 
	{
		if(dataset != null)
		{
			dataset.addColumn("pay_account");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("pay_account", pay_account);
		}
	}

	public void setPayKind(String pay_kind) 
	{
		if(dataset != null)
		{
			dataset.addColumn("pay_kind");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("pay_kind", pay_kind);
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
	 * allot_no, init_date and serial_no are read as strings, with an empty string when dataset is
	 * null. allot_no uses the same key that IFSOtcSecuShuhui.setAllotNo writes.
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
