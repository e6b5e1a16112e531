/*
 * Wraps function 834012 in an IFSTradePacket and stores its fields in the inherited dataset. Each
 * setter adds a column, appends a row only while the dataset is empty, and writes a string. The
 * getters read allot_no, init_date, redeem_info and serial_no as strings. Setters do nothing and
 * getters return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuShuhui extends IFSTradePacket
{
    /**
     * Functionid(834012)
     */
	public final static int functionId = 834012;

    /**
     * 构造函数
     * @param buffer 字节数组
     */
    public IFSOtcSecuShuhui(byte[] buffer)
    {
        // setFunctionId comes after super(buffer), so the id declared here is the one the packet
        // keeps.
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public IFSOtcSecuShuhui()
    {
        super(functionId);
    }

    /**
     * Writes the same allot_no column that getAllotNo reads here and in the Rengou and Shengou
     * packets.
     */
    public void setAllotNo(String allot_no) 
	{
		if(dataset != null)
		{
			dataset.addColumn("allot_no");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("allot_no", allot_no);
		}
	}

	/**
	 * amount is stored as a String, so any number formatting is left to the caller.
	 */
	public void setAmount(String amount) 
	{
		if(dataset != null)
		{
			dataset.addColumn("amount");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("amount", amount);
		}
	}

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

	/**
	 * exceedflag is written under that exact key, with no underscore.
	 */
	public void setExceedflag(String exceedflag) 
	{
		if(dataset != null)
		{
			dataset.addColumn("exceedflag");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("exceedflag", exceedflag);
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

	public String getAllotNo()  
	{
		return dataset != null ? dataset.getString("allot_no") : "";
	}

	public String getInitDate()  
	{
		return dataset != null ? dataset.getString("init_date") : "";
	}

	/**
	 * redeem_info is read only in this class, and gives an empty string when there is no dataset.
	 */
	public String getRedeemInfo()  
	{
		return dataset != null ? dataset.getString("redeem_info") : "";
	}

	public String getSerialNo()  
	{
		return dataset != null ? dataset.getString("serial_no") : "";
	}

}
