/*
 * Builds the request for signing an authority agreement, function 28498, on the OTC packet base. A
 * caller creates it with the no-argument constructor. Each setter then writes one column of a
 * single request row, appending that row only when the dataset is still empty. A received reply
 * goes through the byte-array constructor instead.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 权限签署(28498)
 */
public class AuthoritySign extends OTCTradePacket {
	/**
	 * Both constructors take their function id from this constant.
	 */
	public static final int functionId = 28498;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public AuthoritySign(byte[] srcPacket){
		// The function id is set after the superclass has taken the received bytes, so the reply
		// packet is tagged 28498.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public AuthoritySign(){
		super(functionId);
	}

	/**
	 * 设置电子合同类别<br>
	 * @param newValue String
	 */
	public void setEcontractType(String newValue)
	{
		// With no dataset the value is dropped without any error.
		if (dataset != null)
		{
			dataset.addColumn("econtract_type");
			// A row is appended only when the dataset is empty, so setting all three fields on a
			// fresh packet appends one row and fills three columns of it.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("econtract_type", newValue);
		}
	}

	/**
	 * 设置产品类别<br>
	 * @param newValue String
	 */
	public void setProdType(String newValue)
	{
		if (dataset != null)
		{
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
			dataset.addColumn("prod_type_ass");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_type_ass", newValue);
		}
	}
}
