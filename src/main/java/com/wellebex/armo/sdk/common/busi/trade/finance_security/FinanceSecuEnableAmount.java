/*
 * Queries the usable holdings of a wealth product, function 10410. The request row carries the
 * product code and TA number. The reply gives the client and fund account, usable amount, balance
 * and quota, currency, and product identity, each as a raw string, or an empty string when there
 * is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财产品可用份额查询(10410)
 */
public class FinanceSecuEnableAmount extends TradePacket {
	/**
	 * Both constructors use this constant as the function id.
	 */
	public static final int functionId = 10410;
	/**
	 * 构造函数
	 * 接收服务器应答数据以构造TradePacket对象
	 * @param srcPacket byte[] 收到的应答数据
	 */
	public FinanceSecuEnableAmount(byte[] srcPacket){
		// The id is assigned after the superclass loads the reply bytes.
		super(srcPacket);
        setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 * 构造新的TradePacket对象
	 */
	public FinanceSecuEnableAmount(){
		super(functionId);
	}

	/**
	 * 设置理财产品代码<br>
	 * @param newValue String
	 */
	public void setProdCode(String newValue)
	{
		if (dataset != null)
		{
			// The column is added before the row check, so on an empty dataset this appends the
			// only row and writes into it.
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prod_code", newValue);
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
			// A null dataset makes this setter a no-op.
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.setValue("prodta_no", newValue);
		}
	}

	/**
	 * 返回客户代码<br>
	 * @return String
	 */
	@Override
	public String getClientId()
	{
		if (dataset != null)
		{
			// This overrides the superclass getter and reads client_id from this packet's dataset.
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 返回可用数量<br>
	 * @return String
	 */
	public String getEnableAmount()
	{
		if (dataset != null)
		{
			// enable_amount, enable_balance and enable_quota are three separate columns; none is
			// derived from another here.
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 返回可用余额<br>
	 * @return String
	 */
	public String getEnableBalance()
	{
		if (dataset != null)
		{
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * 返回可用额度<br>
	 * @return String
	 */
	public String getEnableQuota()
	{
		if (dataset != null)
		{
			// enable_quota is returned unparsed.
			return dataset.getString("enable_quota");
		}
		return "";
	}

	/**
	 * 返回资金帐号<br>
	 * @return String
	 */
	@Override
	public String getFundAccount()
	{
		if (dataset != null)
		{
			// This overrides the superclass getter, taking fund_account from this reply.
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 返回资金币种<br>
	 * @return String
	 */
	public String getMoneyType()
	{
		if (dataset != null)
		{
			// money_type is returned as a raw code string.
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 返回理财产品代码<br>
	 * @return String
	 */
	public String getProdCode()
	{
		if (dataset != null)
		{
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 返回理财产品名称<br>
	 * @return String
	 */
	public String getProdName()
	{
		if (dataset != null)
		{
			// prod_name is read from the reply only; no setter writes it.
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 返回产品TA编号<br>
	 * @return String
	 */
	public String getProdtaNo()
	{
		if (dataset != null)
		{
			// This reads the prodta_no column that setProdtaNo also writes.
			return dataset.getString("prodta_no");
		}
		return "";
	}
}
