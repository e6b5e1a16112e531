/*
 * Wraps function 834029 in an IFSTradePacket and keeps its fields in the inherited dataset. The
 * six setters each add a column, add a row only if none exists, and write a string. The getters
 * read begin_date, end_date, en_prodbusi_type and the shared keys back as strings, or an empty
 * string without a dataset.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuJieDuanQuery extends IFSTradePacket
{
    /**
     * Functionid(834029)
     */
	public final static int functionId = 834029;

    /**
     * 构造函数
     * @param buffer 字节数组
     */
    public IFSOtcSecuJieDuanQuery(byte[] buffer)
    {
        // setFunctionId runs after the superclass has consumed the buffer, so the packet carries
        // this class's id.
        super(buffer);
        setFunctionId(functionId);
    }

    /**
     * 构造函数
     */
    public IFSOtcSecuJieDuanQuery()
    {
        super(functionId);
    }

    /**
     * The three overriding setters, client_id, fund_account and op_entrust_way, replace superclass
     * methods with the same column and row steps as the setters declared only here.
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

	/**
	 * stage_kind is the one key in this class that is both set here and read by getStageKind.
	 */
	public void setStageKind(String stage_kind) 
	{
		if(dataset != null)
		{
			dataset.addColumn("stage_kind");

			if(dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("stage_kind", stage_kind);
		}
	}

	public String getBeginDate()  
	{
		return dataset != null ? dataset.getString("begin_date") : "";
	}

	public String getEndDate()  
	{
		return dataset != null ? dataset.getString("end_date") : "";
	}

	/**
	 * The key en_prodbusi_type is read as it stands; no setter in this class writes it.
	 */
	public String getEnProdbusiType()  
	{
		return dataset != null ? dataset.getString("en_prodbusi_type") : "";
	}

	public String getProdCode()  
	{
		return dataset != null ? dataset.getString("prod_code") : "";
	}

	public String getProdtaNo()  
	{
		return dataset != null ? dataset.getString("prodta_no") : "";
	}

	public String getStageKind()  
	{
		return dataset != null ? dataset.getString("stage_kind") : "";
	}

}
