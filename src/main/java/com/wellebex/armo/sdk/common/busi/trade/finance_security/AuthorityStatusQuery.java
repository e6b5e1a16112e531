/*
 * Queries the signing status of an authority agreement, function 28594, on the OTC packet base.
 * Setters put the product type and its subtype into the request's single row. Getters read the
 * contract type, sign date and sign status from the reply, and return an empty string when there
 * is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 查询权限签署状态(28594)
 */
public class AuthorityStatusQuery extends OTCTradePacket {
	public static final int functionId = 28594;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public AuthorityStatusQuery(byte[] srcPacket){
		// The id is set after the superclass has loaded the received bytes, which tags the reply
		// with 28594.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public AuthorityStatusQuery(){
		super(functionId);
	}

	/**
	 * 设置产品类别<br>
	 * @param newValue String
	 */
	public void setProdType(String newValue)
	{
		if (dataset != null)
		{
			// The column is added first, then an empty dataset gets its first row, and only then
			// is the value written into it.
			dataset.addColumn("prod_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_type", newValue);
		}
	}

	/**
	 * 设置产品类别附属<br>
	 * @param newValue String
	 */
	public void setProdTypeAss(String newValue)
	{
		if (dataset != null)
		{
			// Calling this after setProdType adds no second row, because the row count is already
			// 1.
			dataset.addColumn("prod_type_ass");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_type_ass", newValue);
		}
	}

	/**
	 * 返回电子合同类别<br>
	 * @return String
	 */
	public String getEcontractType()
	{
		if (dataset != null)
		{
			// econtract_type is only read here; writing it is done by the separate signing
			// request.
			return dataset.getString("econtract_type");
		}
		return "";
	}

	/**
	 * 返回签署日期<br>
	 * @return String
	 */
	public String getSignDate()
	{
		if (dataset != null)
		{
			// sign_date comes back as a raw string; no date parsing happens here.
			return dataset.getString("sign_date");
		}
		return "";
	}

	/**
	 * 返回签署状态<br>
	 * @return String
	 */
	public String getSignStatus()
	{
		if (dataset != null)
		{
			return dataset.getString("sign_status");
		}
		return "";
	}
}
