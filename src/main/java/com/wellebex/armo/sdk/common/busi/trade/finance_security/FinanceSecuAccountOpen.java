/*
 * Sends an application to open a wealth-product registration account, function 10420, on the plain
 * TradePacket base rather than the OTC one. The holder kind, TA number and registration account
 * are written as columns of one request row. The reply's init_date and serial_no are read back
 * through getters that fall back to an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财产品登记开户申请(10420)
 */
public class FinanceSecuAccountOpen extends TradePacket {
	public static final int functionId = 10420;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public FinanceSecuAccountOpen(byte[] srcPacket){
		// The id is assigned after the superclass takes the reply bytes, so the reply is tagged
		// 10420.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public FinanceSecuAccountOpen(){
		super(functionId);
	}

	/**
	 * 设置产品持有人类别<br>
	 * @param newValue String
	 */
	public void setProdholderKind(String newValue)
	{
		if (dataset != null)
		{
			// The first setter called on a fresh packet appends the only row; later setters reuse
			// it because the row count is then 1.
			dataset.addColumn("prodholder_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prodholder_kind", newValue);
		}
	}

	/**
	 * 设置产品TA编号<br>
	 * @param newValue String
	 */
	public void setProdtaNo(String newValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prodta_no", newValue);
		}
	}

	/**
	 * 设置理财产品登记帐号<br>
	 * @param newValue String
	 */
	public void setSecumAccount(String newValue)
	{
		// A null dataset makes this call do nothing.
		if (dataset != null)
		{
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("secum_account", newValue);
		}
	}

	/**
	 * 返回日期<br>
	 * @return String
	 */
	public String getInitDate()
	{
		if (dataset != null)
		{
			// Both reply values are returned as raw strings, with no date or number parsing.
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * 返回流水序号<br>
	 * @return String
	 */
	public String getSerialNo()
	{
		if (dataset != null)
		{
			return dataset.getString("serial_no");
		}
		return "";
	}
}
